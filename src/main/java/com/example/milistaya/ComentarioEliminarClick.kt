/*
 * Removes one comment from the shared comment state by id, reports the new comment count to the
 * callback, and then shows a short confirmation toast.
 */
package com.example.milistaya

import android.content.Context
import androidx.compose.runtime.MutableState

class ComentarioEliminarClick(
    private val onCommentDeleted: Function1<Int, Unit>,
    private val context: Context,
    private val comentarios: MutableState<List<ComentarioLista>>,
    private val comentario: ComentarioLista
) : Function0<Unit> {
    override fun invoke() {
        // Filtering by id drops every entry with that id. The callback then receives the size read
        // after the state was replaced, so 3 comments with one match gives 2.
        comentarios.value = comentarios.value.filter { it.id != comentario.id }
        onCommentDeleted(comentarios.value.size)
        android.widget.Toast.makeText(
            context,
            "Comentario eliminado",
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }
}
