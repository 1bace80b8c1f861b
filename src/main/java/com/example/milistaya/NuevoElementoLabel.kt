/*
 * Supplies a composable lambda that writes the fixed text "Nuevo elemento".
 */
package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object NuevoElementoLabel {
    val content: @Composable () -> Unit = {
        Text(text = "Nuevo elemento")
    }
}
