/*
 * Draws one recipe card in a lazy list, building fresh navigate, like and comments callbacks for
 * that recipe on each call and handing them to RecetaCard.
 */
package com.example.milistaya

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.google.firebase.firestore.FirebaseFirestore

class RecetasItemContent(
    private val items: List<Receta>,
    private val navController: NavController?,
    private val db: FirebaseFirestore,
    private val currentUserId: String,
    private val recetasState: MutableState<List<Receta>>,
    private val errorMessageState: MutableState<String?>,
    private val showCommentsState: MutableState<String?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // An i outside items throws IndexOutOfBoundsException.
        val receta = items[i]
        // The like callback shares recetasState and errorMessageState with the screen, and the
        // comments callback shares showCommentsState.
        RecetaCard(
            receta,
            RecetaNavigateAction(navController, receta),
            RecetaLikeAction(
                receta,
                db,
                currentUserId,
                recetasState,
                errorMessageState
            ),
            RecetaCommentsAction(receta, showCommentsState)
        )
    }
}
