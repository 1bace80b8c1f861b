package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object EliminarListaText {
    /**
     * Warns that every element is removed permanently; the single-item warning is in
     * EliminarElementoText.
     */
    val content: @Composable () -> Unit = {
        Text(text = "Se borrarán todos los elementos permanentemente")
    }
}
