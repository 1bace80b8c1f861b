/*
 * Confirm button of a remove-user dialog. Clicking it calls eliminarUsuarioDeLista with the list,
 * the current user, the target user and the optional callback. It then closes the dialog by
 * clearing showDeleteDialog.
 */
package com.example.milistaya

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.FirebaseFirestore

internal class UsuarioChipButtonContent(
    private val listaId: String?,
    private val currentUserId: String?,
    private val db: FirebaseFirestore,
    private val userId: String,
    private val context: Context,
    private val onUsuarioEliminado: (() -> Unit)?,
    private val showDeleteDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The dialog flag is cleared in the same click handler, right after the removal call
        // returns. Any outcome of the removal reaches the caller only through that call and its
        // callback.
        TextButton(
            onClick = {
                eliminarUsuarioDeLista(
                    listaId,
                    currentUserId,
                    db,
                    userId,
                    context,
                    onUsuarioEliminado
                )
                showDeleteDialog.value = false
            }
        ) {
            Text("Eliminar")
        }
    }
}
