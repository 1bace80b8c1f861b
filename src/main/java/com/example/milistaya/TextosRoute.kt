/*
 * Navigation destination showing TextosScreen with only the controller and no list id; both invoke
 * arguments are ignored.
 */
package com.example.milistaya

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class TextosRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        TextosScreen(navController)
    }
}
