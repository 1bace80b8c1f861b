package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCasaActivityKt22 {
    /**
     * Warns that a single deletion is permanent; the whole-list warning is in
     * ComposableSingletonsCasaActivityKt27.
     */
    val content: @Composable () -> Unit = {
        Text(text = "Esta acción no se puede deshacer")
    }
}
