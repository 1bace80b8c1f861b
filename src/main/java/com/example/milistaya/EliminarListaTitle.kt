/*
 * Provides a composable lambda that shows the confirmation title for deleting a whole list.
 */
package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object EliminarListaTitle {
    val content: @Composable () -> Unit = {
        Text(text = "¿Eliminar lista completa?")
    }
}
