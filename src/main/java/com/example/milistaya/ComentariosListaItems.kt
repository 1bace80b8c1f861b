/*
 * Draws one ComentarioListaItem for each index of the list passed in and wires its delete button
 * to eliminarComentarioLista for this listaId. When the deletion succeeds, the comment is dropped
 * by id from the shared comentarios state, the new count goes to onCommentDeleted, and a toast
 * confirms it. When it fails, only an error toast is shown.
 */
package com.example.milistaya

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.google.firebase.firestore.FirebaseFirestore

// Item content of the list comments LazyColumn: one ComentarioListaItem per comment, with its delete action.
class ComentariosListaItems(
    private val items: List<ComentarioLista>,
    private val listaId: String,
    private val currentUserId: String?,
    private val db: FirebaseFirestore?,
    private val onCommentDeleted: (Int) -> Unit,
    private val context: Context,
    private val comentarios: androidx.compose.runtime.MutableState<List<ComentarioLista>>
) {
    @Composable
    operator fun invoke(
        itemscope: LazyItemScope,
        index: Int
    ) {
        // Rows are read from the items list given to the constructor, not from comentarios.value,
        // so index must fall inside that list.
        val comentario = items[index]
        // The removal filters by id rather than by index, so it still hits the right entry if the
        // list has shifted. If there were 3 comments, onCommentDeleted gets 2.
        ComentarioListaItem(
            comentario = comentario,
            listaId = listaId,
            currentUserId = currentUserId,
            onDeleteClick = {
                eliminarComentarioLista(
                    db = db,
                    comentarioId = comentario.id,
                    listaId = listaId,
                    onSuccess = {
                        comentarios.value = comentarios.value.filter { it.id != comentario.id }
                        onCommentDeleted(comentarios.value.size)
                        Toast.makeText(context, "Comentario eliminado", Toast.LENGTH_SHORT).show()
                    },
                    onError = { error ->
                        Toast.makeText(context, "Error al eliminar: $error", Toast.LENGTH_SHORT).show()
                    }
                )
            }
        )
    }
}
