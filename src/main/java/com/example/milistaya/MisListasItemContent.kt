/*
 * Draws one list card in a lazy list, reading its item count and column parity from shared state
 * before calling ListaCard.
 */
package com.example.milistaya

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.google.firebase.auth.FirebaseAuth

class MisListasItemContent(
    private val items: List<Lista>,
    private val auth: FirebaseAuth,
    private val listItemsCountState: MutableState<Map<String, Int>>,
    private val userListsState: MutableState<List<Lista>>,
    private val navController: NavController?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val lista = items[i]
        // Lists with no entry in the count map show zero items.
        val itemsCount = listItemsCountState.value[lista.id] ?: 0
        val itemIndex = userListsState.value.indexOf(lista)
        // Parity uses the position in userListsState, not i; a list absent there gets -1, and -1 %
        // 2 is -1, so it is not treated as first column.
        val isFirstColumn = itemIndex % 2 == 0
        val primaryColor = MaterialTheme.colorScheme.primaryContainer
        val secondaryColor = MaterialTheme.colorScheme.secondaryContainer
        // With no signed-in user the id is an empty string.
        val currentUserId = auth.currentUser?.uid ?: ""
        ListaCard(
            lista,
            isFirstColumn,
            primaryColor,
            secondaryColor,
            itemsCount,
            currentUserId,
            ListaNavigateAction(navController, lista)
        )
    }
}
