/*
 * Navigation destination that shows MisListasScreen with the held controller; the animation scope
 * and back stack entry go unused.
 */
package com.example.milistaya

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class MisListasRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        MisListasScreen(navController)
    }
}
