/*
 * Provides a composable lambda that draws an empty radio-button circle tinted with the theme's
 * onSurface color.
 */
package com.example.milistaya

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object NoCompradoIcon {
    /**
     * contentDescription is null, so accessibility services skip this icon.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.RadioButtonUnchecked,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
