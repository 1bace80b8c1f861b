/*
 * Supplies a composable lambda that writes the example hint "Ej: Leche".
 */
package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object NuevoElementoPlaceholder {
    val content: @Composable () -> Unit = {
        Text(text = "Ej: Leche")
    }
}
