/*
 * Draws one list as a clickable card filled with a two-colour linear gradient. The top row shows
 * the list's emoji, a shared-list icon when the viewer is not the owner, and a small dot in the
 * list's own colour. The title and the item count supplied by the caller follow below. Tapping the
 * card calls onListaClick.
 */
package com.example.milistaya

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A list's card: emoji, title, element count, its colour, and a mark when someone else owns it. */
@Composable
fun ListaCard(
    list: Lista,
    selectedGradient: Boolean,
    gradientColor1: Color,
    gradientColor2: Color,
    itemCount: Int,
    userId: String,
    onListaClick: () -> Unit
) {
    // The flag only swaps the order of the two colours, which reverses the gradient's direction.
    // With colours A and B, true runs from A to B and false from B to A.
    val colores = if (selectedGradient) listOf(gradientColor1, gradientColor2) else listOf(gradientColor2, gradientColor1)
    Card(onClick = onListaClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().background(Brush.linearGradient(colores)).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(list.emoji, fontSize = 28.sp)
                Spacer(Modifier.weight(1f))
                // The owner id is compared with the viewer's id, and any mismatch marks the list
                // as shared.
                if (list.propietarioId != userId) {
                    Icon(painterResource(R.drawable.users), contentDescription = "Compartida contigo", modifier = Modifier.size(20.dp))
                }
                // A 14 dp circle in the list's colorHex, passed through parseColorSafely.
                Box(Modifier.padding(start = 8.dp).size(14.dp).background(parseColorSafely(list.colorHex), CircleShape))
            }
            // Fixed dark greys, independent of the theme, are used for text drawn over the
            // gradient.
            Text(list.titulo, fontWeight = FontWeight.Bold, fontSize = 16.sp, color = Color(0xFF1F2937))
            Text("$itemCount elementos", fontSize = 13.sp, color = Color(0xFF374151))
        }
    }
}
