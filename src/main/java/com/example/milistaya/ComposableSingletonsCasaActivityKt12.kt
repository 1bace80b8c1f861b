package com.example.milistaya

import androidx.compose.runtime.Composable
import com.example.milistaya.ui.theme.MiListaYaTheme

internal object ComposableSingletonsCasaActivityKt12 {
    /**
     * Applies MiListaYaTheme around the shared MainScreen lambda from
     * ComposableSingletonsCasaActivityKt1.
     */
    val content: @Composable () -> Unit = {
        MiListaYaTheme(
            content = ComposableSingletonsCasaActivityKt1.content
        )
    }
}
