/*
 * Returns a handler passing a Normal item's id to setShowDeleteItemDialog; other subtypes throw
 * ClassCastException when it runs.
 */
package com.example.milistaya

import androidx.compose.runtime.MutableState

fun ShowDeleteItemDialog(showDeleteItemDialog: MutableState<String?>, item: ElementoConTipo): () -> Unit = {
    setShowDeleteItemDialog(
        showDeleteItemDialog,
        (item as ElementoConTipo.Normal).elemento.id
    )
}
