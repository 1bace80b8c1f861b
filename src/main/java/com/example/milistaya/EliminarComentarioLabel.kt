/*
 * Gives a composable that writes the label "Eliminar" in red; invoke lets callers use the object
 * like a function.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object EliminarComentarioLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Eliminar", color = Color.Red)
    }
}
