/*
 * Draws one selectable list entry inside a lazy list: a 16 dp circle filled with the list's color,
 * a 12 dp gap, then the list title taking the remaining width. Tapping anywhere on the row hands
 * the list's id to the selection callback. The item is read from the shared list by index, so each
 * index must be in range and must point to a Lista.
 */
package com.example.milistaya

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AgregarIngredientesSeleccionItem(
    private val items: List<Any>,
    private val onListaSeleccionada: Function1<String, Unit>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException when the item at this index is not a Lista.
        val lista = items[index] as Lista
        // Because clickable comes before padding in the modifier chain, the 8 dp vertical padding
        // counts as part of the tap area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onListaSeleccionada(lista.id) }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(parseColorSafely(lista.colorHex), CircleShape)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1f makes the title take whatever width is left after the circle and the
            // spacer.
            Text(
                text = lista.titulo,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
