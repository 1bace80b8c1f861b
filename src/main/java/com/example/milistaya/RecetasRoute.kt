/*
 * Navigation destination that shows RecetasScreen with the held controller; the animation scope
 * and back stack entry go unused.
 */
package com.example.milistaya

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class RecetasRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        RecetasScreen(navController)
    }
}
