package com.example.milistaya

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale

/** One list comment: author, text and date; only its author gets the delete icon. */
@Composable
fun ComentarioListaItem(comentario: ComentarioLista, listaId: String, currentUserId: String?, onDeleteClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(comentario.usuarioNombre, fontWeight = FontWeight.Bold, fontSize = 13.sp)
            Text(comentario.texto)
            Text(
                SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(comentario.fecha),
                fontSize = 10.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        if (comentario.usuarioId == currentUserId) IconButton(onClick = onDeleteClick, content = EliminarComentarioIcon.content)
    }
}
