/*
 * Click callback that passes one recipe's id to handleRecetaLike together with the database, the
 * user id, and the shared recipe list and error message states.
 */
package com.example.milistaya

import androidx.compose.runtime.MutableState

import com.google.firebase.firestore.FirebaseFirestore

class RecetaLikeAction(
    private val receta: Receta,
    private val db: FirebaseFirestore,
    private val currentUserId: String,
    private val recetasState: MutableState<List<Receta>>,
    private val errorMessageState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        handleRecetaLike(db, currentUserId, recetasState, errorMessageState, receta.id)
    }
}
