/*
 * Publishes the ingredient with the current recipe's id and name into the dialog state when
 * invoked.
 */
package com.example.milistaya

import androidx.compose.runtime.MutableState

class AddIngredientToListAction(
    private val ingrediente: String,
    private val receta: MutableState<Receta?>,
    private val showAddToListDialog: MutableState<Triple<String, String, String>?>
) : () -> Unit {
    override fun invoke() {
        // Throws if the recipe state is null.
        showAddToListDialog.value = Triple(ingrediente, receta.value!!.id, receta.value!!.nombre)
    }
}
