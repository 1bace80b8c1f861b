/*
 * Supplies a composable slot, usable wherever a plain () -> Unit content lambda is expected, that
 * draws the filled Delete icon in translucent red with "Eliminar" as its accessibility
 * description.
 */
package com.example.milistaya

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object EliminarListaIcon {
    /**
     * Red at 70% opacity; EliminarMiembroIcon and
     * EliminarComentarioIcon repeat this exact icon and tint.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Eliminar",
            tint = Color.Red.copy(
                alpha = 0.7f
            )
        )
    }
}
