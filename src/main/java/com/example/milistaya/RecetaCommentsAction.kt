/*
 * Click callback that writes this recipe's id into the shared showComments state.
 */
package com.example.milistaya

import androidx.compose.runtime.MutableState

class RecetaCommentsAction(
    private val receta: Receta,
    private val showCommentsState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        showCommentsState.value = receta.id
    }
}
