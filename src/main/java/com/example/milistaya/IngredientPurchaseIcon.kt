/*
 * Draws a 16dp status icon for an ingredient: a green check when it is marked bought, otherwise an
 * empty circle in the theme's onSurface colour.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun IngredientPurchaseIcon(ingrediente: Elemento) {
    // contentDescription is null, so accessibility services treat the icon as decorative.
    Icon(
        imageVector = if (ingrediente.comprado) Icons.Default.Check else Icons.Default.RadioButtonUnchecked,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = if (ingrediente.comprado) Color.Green else MaterialTheme.colorScheme.onSurface
    )
}
