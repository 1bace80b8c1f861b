/*
 * Provides a composable lambda that draws the vertical three-dot icon, announced to accessibility
 * services as "Opciones de lista".
 */
package com.example.milistaya

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object OpcionesListaIcon {
    val content: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.MoreVert, contentDescription = "Opciones de lista")
    }
}
