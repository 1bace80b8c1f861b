/*
 * Renders an emoji picker inside a lazy list item. It has a header row with a toggle button and,
 * while open, a fixed-height grid of the emojis in emojisDisponibles. The caller owns both states:
 * the button flips showEmojiSelector, and tapping an emoji writes it into emojiSeleccionado.
 * Content types come through ItemContentTypeMapper with NoContentType, so every cell reports null.
 */
package com.example.milistaya

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.EmojiSelectorSection(
    showEmojiSelector: MutableState<Boolean>,
    emojiSeleccionado: MutableState<String>
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Emoji", style = MaterialTheme.typography.titleLarge)
            // The button reads and writes the same state, so the grid below appears or disappears
            // on the next recomposition.
            TextButton(onClick = {
                showEmojiSelector.value = !showEmojiSelector.value
            }) {
                Text(if (showEmojiSelector.value) "Ocultar" else "Cambiar")
            }
        }
        // While closed, neither the spacer nor the grid is composed.
        if (showEmojiSelector.value) {
            Spacer(modifier = Modifier.height(16.dp))
            // The 200dp height gives this vertically scrolling grid a finite bound, which Compose
            // requires when it is nested inside a lazy list item.
            LazyVerticalGrid(
                columns = GridCells.Fixed(8),
                modifier = Modifier.height(200.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val emojis = emojisDisponibles
                // With a null key, cells are identified by position. With a null span, each cell
                // takes one column, so eight emojis fill a row.
                items(
                    count = emojis.size,
                    key = null,
                    span = null,
                    contentType = ItemContentTypeMapper(NoContentType, emojis)
                ) { index ->
                    val emoji = emojis[index]
                    Text(
                        emoji,
                        modifier = Modifier.clickable { emojiSeleccionado.value = emoji }
                    )
                }
            }
        }
    }
}
