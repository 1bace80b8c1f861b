package com.example.milistaya

import androidx.compose.runtime.Composable

internal object CasaScreenContent {
    /**
     * Kept in an object so every read returns the same lambda instance for MainScreen.
     */
    val content: @Composable () -> Unit = {
        MainScreen()
    }
}
