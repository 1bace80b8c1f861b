/*
 * Shows a list item's name, greyed to half opacity and struck through once the item is marked
 * bought.
 */
package com.example.milistaya

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun ItemNameText(item: ElementoConTipo) {
    // Expects a Normal item: the cast throws ClassCastException for any other subtype, and it
    // smart-casts item so the style check can read item.elemento directly.
    Text(
        text = (item as ElementoConTipo.Normal).elemento.nombre,
        style = if (item.elemento.comprado) {
            LocalTextStyle.current.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                textDecoration = TextDecoration.LineThrough
            )
        } else {
            // Unbought items keep the surrounding text style.
            LocalTextStyle.current
        }
    )
}
