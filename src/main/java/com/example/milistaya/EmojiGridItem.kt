/*
 * Provides two lazy-grid cell renderers that take an emoji from a list by index and, on tap, store
 * it as the selection in a MutableState shared with the caller. EmojiGridItem draws its own 40 dp
 * circle and highlights the cell equal to the selected value with the primary color and a 2 dp
 * border. EmojiOptionGridItem passes the drawing to EmojiItem, telling it whether the option is
 * selected and disabling it while the loading state is true.
 */
package com.example.milistaya

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Clase para los items del grid de emojis
 */
class EmojiGridItem(
    private val items: List<String>,
    private val emojiSeleccionado: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must be within the bounds of items, or the lookup throws.
        val emoji = items[index]
        // Selection is checked by string equality, so duplicate strings in items would all show as
        // selected together.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    if (emojiSeleccionado.value == emoji)
                        MaterialTheme.colorScheme.primary
                    else
                        MaterialTheme.colorScheme.surfaceVariant,
                    CircleShape
                )
                .clickable { emojiSeleccionado.value = emoji }
                .border(
                    width = if (emojiSeleccionado.value == emoji) 2.dp else 1.dp,
                    color = if (emojiSeleccionado.value == emoji)
                        MaterialTheme.colorScheme.primary
                    else
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = emoji,
                fontSize = 20.sp
            )
        }
    }
}

/**
 * Grid item of the EmojiOption grid used when creating a list: disabled while saving.
 */
class EmojiOptionGridItem(
    private val items: List<EmojiOption>,
    private val emojiSeleccionadoState: MutableState<EmojiOption>,
    private val isLoadingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val emoji = items[index]
        val esSeleccionado = emoji == emojiSeleccionadoState.value
        // Al pulsar, el emoji pasa a ser el seleccionado
        val onClick = remember(emoji) {
            { emojiSeleccionadoState.value = emoji }
        }
        // Reading through the delegate makes this cell recompose when isLoadingState changes, so
        // the enabled flag follows it.
        val loading by isLoadingState
        val habilitado = !loading
        EmojiItem(emoji, esSeleccionado, onClick, habilitado)
    }
}
