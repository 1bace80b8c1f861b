/*
 * Click callback that opens the textos route for one list's id; a null controller does nothing.
 */
package com.example.milistaya

import androidx.navigation.NavController

class ListaNavigateAction(
    private val navController: NavController?,
    private val lista: Lista
) : () -> Unit {
    override fun invoke() {
        navController?.navigate("textos/${lista.id}")
    }
}
