/*
 * Labels a toggle button from a shared Boolean flag that the caller owns and flips.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun RowScope.ColorSelectorButtonLabel(showColorSelector: MutableState<Boolean>) {
    // Reading value recomposes the label whenever the flag flips.
    Text(if (showColorSelector.value) "Ocultar" else "Cambiar")
}
