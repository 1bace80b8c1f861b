package com.example.milistaya

import androidx.compose.runtime.Composable
import com.example.milistaya.ui.theme.MiListaYaTheme

internal object CasaThemedContent {
    /**
     * Applies MiListaYaTheme around the shared MainScreen lambda from
     * CasaScreenContent.
     */
    val content: @Composable () -> Unit = {
        MiListaYaTheme(
            content = CasaScreenContent.content
        )
    }
}
