/*
 * Provides a composable lambda that draws the Material edit icon, announced to accessibility
 * services as "Editar nombre".
 */
package com.example.milistaya

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object EditarNombreIcon {
    /**
     * The tint is the theme's primary color at alpha 0.7, so it follows any change to the theme.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Editar nombre",
            tint = MaterialTheme.colorScheme.primary.copy(
                alpha = 0.7f
            )
        )
    }
}
