/*
 * Renders the home screen's "Tus Listas" section inside a lazy list item. It shows a placeholder
 * card when the user has no lists. Otherwise it shows a horizontally scrolling row of pages, each
 * holding up to two list cards side by side. The lists and per-list counts are read through
 * property delegates on MutableState, so reading them while composing subscribes the section to
 * later changes. Each card receives its item count, the current user's uid and a click action
 * built from the shared NavController.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.google.firebase.auth.FirebaseAuth

/**
 * Takes state holders rather than plain values, so each recomposition reads the latest lists and
 * counts.
 */
class InicioScreenItem(
    private val userListsState: MutableState<List<Lista>>,
    private val auth: FirebaseAuth,
    private val cardColor1: Color,
    private val cardColor2: Color,
    private val listItemsCountState: MutableState<Map<String, Int>>,
    private val navController: NavController
) {
    /**
     * Each access reads userListsState.value, which recomposes the section when the lists change.
     */
    private val userLists: List<Lista> by userListsState
    private val listItemsCount: Map<String, Int> by listItemsCountState

    @Composable
    fun LazyItemScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Tus Listas",
                modifier = Modifier.padding(bottom = 12.dp),
                color = Color(0xFF1F2937),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            if (userLists.isEmpty()) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant
                    )
                ) {
                    // Passes the Card's ColumnScope receiver on to SinListasContent.
                    SinListasContent(this)
                }
            } else {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    contentPadding = PaddingValues(vertical = 8.dp)
                ) {
                    // chunked(2) splits the lists into pages of at most two, so five lists give
                    // pages [0,1], [2,3] and [4]. Each page is as wide as the LazyRow's parent.
                    items(userLists.chunked(2)) { rowLists ->
                        Row(
                            modifier = Modifier.fillParentMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            rowLists.forEach { lista ->
                                Box(
                                    modifier = Modifier.weight(1f),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Lists with no entry in the count map show 0 items.
                                    val itemCount = listItemsCount[lista.id] ?: 0
                                    // The gradient alternates by position in the whole list, so
                                    // indexes 0, 2 and 4 get true. indexOf returns the first
                                    // position of an equal element.
                                    val selectedGradient = userLists.indexOf(lista) % 2 == 0
                                    // userId falls back to an empty string when no user is signed
                                    // in.
                                    ListaCard(
                                        list = lista,
                                        selectedGradient = selectedGradient,
                                        gradientColor1 = cardColor1,
                                        gradientColor2 = cardColor2,
                                        itemCount = itemCount,
                                        userId = auth.currentUser?.uid ?: "",
                                        onListaClick = ListaNavigateAction(navController, lista)
                                    )
                                }
                            }
                            // Fill an incomplete row so a lone card keeps half the width
                            if (rowLists.size < 2) {
                                // Because of chunked(2), a short page here always has one card, so
                                // exactly one weighted Spacer is added.
                                repeat(2 - rowLists.size) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
