/*
 * Returns a handler opening the detalle_receta route for recetaId; a null controller does nothing.
 */
package com.example.milistaya

import androidx.navigation.NavController

fun NavigateToRecipe(navController: NavController?, recetaId: String): () -> Unit = {
    navController?.navigate("detalle_receta/$recetaId")
}
