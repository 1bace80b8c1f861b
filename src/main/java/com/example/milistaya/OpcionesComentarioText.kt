/*
 * Gives a composable, called through invoke, that asks the user what to do with a comment.
 */
package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OpcionesComentarioText {
    @Composable
    operator fun invoke() {
        Text(
            "¿Qué deseas hacer con este comentario?"
        )
    }
}
