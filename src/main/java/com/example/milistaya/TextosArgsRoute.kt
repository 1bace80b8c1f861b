/*
 * Navigation destination that shows TextosScreen for the list id carried in the back stack entry.
 */
package com.example.milistaya

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class TextosArgsRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Unlike the recipe id read elsewhere, a missing listaId stays null.
        val listaId = backStackEntry.arguments?.getString("listaId")
        TextosScreen(navController, listaId)
    }
}
