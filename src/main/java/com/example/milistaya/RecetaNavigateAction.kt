/*
 * Click callback that opens the detalle_receta route for this recipe's id; a null controller does
 * nothing.
 */
package com.example.milistaya

import androidx.navigation.NavController

class RecetaNavigateAction(
    private val navController: NavController?,
    private val receta: Receta
) : () -> Unit {
    override fun invoke() {
        navController?.navigate("detalle_receta/${receta.id}")
    }
}
