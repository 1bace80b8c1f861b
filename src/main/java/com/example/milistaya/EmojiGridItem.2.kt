package com.example.milistaya

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

class EmojiGridItem constructor(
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
        // Uses data class equality, so any option with equal emoji and description counts as
        // selected.
        val esSeleccionado = emoji == emojiSeleccionadoState.value
        // Al pulsar, el emoji pasa a ser el seleccionado
        val onClick = remember(emoji) {
            { emojiSeleccionadoState.value = emoji }
        }
        // Reading the state here recomposes the item whenever loading changes; while loading,
        // habilitado is false.
        val loading by this.isLoadingState
        val habilitado = !loading
        EmojiItem(emoji, esSeleccionado, onClick, habilitado)
    }
}
