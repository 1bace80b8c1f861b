package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object EliminarElementoText {
    /**
     * Warns that a single deletion is permanent; the whole-list warning is in
     * EliminarListaText.
     */
    val content: @Composable () -> Unit = {
        Text(text = "Esta acción no se puede deshacer")
    }
}
