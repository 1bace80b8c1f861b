/*
 * Holds a RowScope content lambda, the shape that Material button content takes, which writes
 * "Eliminar" in red.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object EliminarElementoLabel {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = "Eliminar", color = Color.Red)
    }
}
