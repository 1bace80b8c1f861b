package com.example.milistaya

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object CerrarSelectorColoresIcon {
    /**
     * Fixed red rather than a theme colour, so it stays red in light and dark schemes.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Cerrar selector de colores",
            tint = Color.Red
        )
    }
}
