package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object EliminarListaLabel {
    /**
     * Same red label as EliminarElementoLabel; change both together to keep them
     * consistent.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(text = "Eliminar", color = Color.Red)
    }
}
