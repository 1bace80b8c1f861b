/*
 * Click action that deletes one recipe comment through eliminarComentario using its id and
 * recetaId. On success the comment leaves the shared comentarios state and a toast confirms it. On
 * error the list stays as it was and the error text is shown in a toast.
 */
package com.example.milistaya

import android.content.Context
import android.widget.Toast

import com.google.firebase.firestore.FirebaseFirestore

// Deletes a recipe comment and, on success, removes it from the shown list.
class ComentariosModalDeleteAction(
    private val db: FirebaseFirestore?,
    private val comentario: Comentario,
    private val recetaId: String,
    private val onCommentDeleted: (Int) -> Unit,
    private val context: Context,
    private val comentarios: androidx.compose.runtime.MutableState<List<Comentario>>
) : Function0<Unit> {
    override fun invoke() {
        // The state is filtered before onCommentDeleted runs, so the callback gets the count after
        // the deletion.
        eliminarComentario(
            db = db,
            comentarioId = comentario.id,
            recetaId = recetaId,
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
}
