/*
 * Gives a composable, called through invoke, that shows the comment-options title text.
 */
package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OpcionesComentarioTitle {
    @Composable
    operator fun invoke() {
        Text("Opciones del comentario")
    }
}
