/*
 * Click handler that passes the bound list's id to the selection callback each time it is invoked.
 */
package com.example.milistaya

class AgregarTodosIngredientesDialogListaClick(
    private val onListaSeleccionada: (String) -> Unit,
    private val lista: Lista
) : Function0<Unit> {
    override fun invoke() = onListaSeleccionada(lista.id)
}
