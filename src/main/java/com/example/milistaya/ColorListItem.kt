/*
 * Renders one color row by index, selected when it equals the shared selected color and disabled
 * while loading.
 */
package com.example.milistaya

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

class ColorListItem(
    private val items: List<ColorOption>,
    private val colorSeleccionadoState: MutableState<ColorOption>,
    private val isLoadingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Index must lie within items.
        val color = items[index]
        // Uses ColorOption equality to decide which row shows as selected.
        val esSeleccionado = color == colorSeleccionadoState.value
        // Al pulsar, el color pasa a ser el seleccionado
        val onClick = remember(color) {
            { colorSeleccionadoState.value = color }
        }
        // Reading the state here recomposes the row whenever loading changes.
        val loading by isLoadingState
        val habilitado = !loading
        ColorItem(color, esSeleccionado, onClick, habilitado)
    }
}
