package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Decoration box of the comment field: shows a hint while the field is empty.
class ComentariosModalPlaceholder(private val nuevoComentario: androidx.compose.runtime.MutableState<String>) {
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        // The hint shows only for an empty value; a field holding just spaces hides it.
        if (nuevoComentario.value.isEmpty()) {
            Text(
                text = "Escribe un comentario...",
                color = Color.Gray,
                fontSize = 15.sp
            )
        }
        // Always called after the hint, so the editable field is drawn over it.
        innerTextField()
    }
}
