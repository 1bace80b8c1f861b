/*
 * Renders one entry of a lazy list by matching the ElementoConTipo subtype at the given index. A
 * recipe header becomes a padded card whose content is built by TextosCardContent from the recipe
 * id and its related elements. A normal element becomes a ListItem with its name, a purchase
 * button on the left and an actions area on the right, followed by a divider. The navigation
 * controller, user, Firestore, loading flag and delete-dialog state are not used here directly;
 * they are passed through to those child composables.
 */
package com.example.milistaya

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.collections.firstOrNull

class ElementoItemContent(
    private val items: List<ElementoConTipo>,
    private val navController: NavController,
    private val isLoading: MutableState<Boolean>,
    private val currentUser: FirebaseUser,
    private val context: Context,
    private val db: FirebaseFirestore,
    private val currentUserData: MutableState<Usuario?>,
    private val showDeleteItemDialog: MutableState<String?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        when (val itemActual = items[index]) {
            is ElementoConTipo.HeaderReceta -> {
                val recetaId = itemActual.recetaId
                val ingredientesRelacionados = itemActual.elementos
                // If a header has no related elements, invoke returns early and draws nothing for
                // that header. Otherwise the first element is handed to the card content along
                // with the full list.
                val firstItem = ingredientesRelacionados.firstOrNull() ?: return

                // The cards get 8dp of vertical padding but no divider, unlike the normal rows
                // below.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                ) {
                    TextosCardContent(
                        ingredientesRelacionados,
                        navController,
                        recetaId,
                        firstItem,
                        isLoading,
                        currentUser,
                        context,
                        db,
                        currentUserData,
                        showDeleteItemDialog
                    )
                }
            }
            is ElementoConTipo.Normal -> {
                // The trailing content builds an ItemActionsContent and calls it immediately.
                ListItem(
                    headlineContent = {
                        ItemNameText(itemActual)
                    },
                    leadingContent = {
                        ItemPurchaseButton(
                            itemActual,
                            currentUser,
                            context,
                            db,
                            currentUserData,
                            isLoading
                        )
                    },
                    trailingContent = {
                        ItemActionsContent(itemActual, showDeleteItemDialog)()
                    }
                )
                // Only normal rows get a divider after them.
                Divider()
            }
        }
    }
}
