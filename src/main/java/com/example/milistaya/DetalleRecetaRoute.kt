/*
 * Renders the recipe detail screen for a navigation destination.
 */
package com.example.milistaya

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class DetalleRecetaRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing bundle or recetaId argument yields an empty string, so the screen gets a
        // non-null id.
        val recetaId = backStackEntry.arguments?.getString("recetaId") ?: ""
        DetalleRecetaScreen(navController, recetaId)
    }
}
