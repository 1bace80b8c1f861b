package com.example.milistaya

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

// Send button icon, tinted with the primary color only when there is text to send.
class ComentariosModalSendIcon(val nuevoComentario: androidx.compose.runtime.MutableState<String>) {
    @Composable
    operator fun invoke() {
        // isNotBlank keeps whitespace-only input gray, e.g. "  " hides the hint but leaves the
        // icon unlit.
        Icon(
            painter = painterResource(id = R.drawable.comment),
            contentDescription = "Enviar comentario",
            tint = if (nuevoComentario.value.isNotBlank()) MaterialTheme.colorScheme.primary else Color.Gray
        )
    }
}
