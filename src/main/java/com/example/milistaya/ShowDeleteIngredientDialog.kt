/*
 * Returns a handler that passes the ingredient's id and the dialog state to
 * setShowDeleteItemDialog.
 */
package com.example.milistaya

import androidx.compose.runtime.MutableState

fun ShowDeleteIngredientDialog(showDeleteItemDialog: MutableState<String?>, ingrediente: Elemento): () -> Unit = {
    setShowDeleteItemDialog(showDeleteItemDialog, ingrediente.id)
}
