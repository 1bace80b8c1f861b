package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Texto del botón que muestra u oculta el selector de emojis
 */
class EmojiToggleLabel(
    private val showEmojiSelector: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading the state here updates the label whenever the selector is shown or hidden.
        Text(if (showEmojiSelector.value) "Ocultar" else "Cambiar")
    }
}
