/*
 * Renders a tappable purchase toggle for a list item. A tap hands the current user, context,
 * Firestore handle, user data and the item to toggleItemPurchased. The icon shows a green check or
 * an empty circle from the item's comprado flag. The button stays disabled while isLoading is
 * true.
 */
package com.example.milistaya

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore

@Composable
fun ItemPurchaseButton(
    item: ElementoConTipo,
    currentUser: FirebaseUser?,
    context: Context,
    db: FirebaseFirestore,
    currentUserData: MutableState<Usuario?>,
    isLoading: MutableState<Boolean>
) {
    // Only Normal items are accepted; any other subtype throws ClassCastException here.
    val elemento = (item as ElementoConTipo.Normal).elemento
    // Reading isLoading.value during composition means the button recomposes and re-enables when
    // the caller clears the loading state.
    IconButton(
        onClick = {
            toggleItemPurchased(
                currentUser,
                context,
                db,
                currentUserData,
                elemento
            )
        },
        enabled = !isLoading.value
    ) {
        // The icon follows the comprado value of the item passed in, so it changes only when the
        // caller recomposes with updated data.
        Icon(
            imageVector = if (elemento.comprado) Icons.Default.Check else Icons.Default.RadioButtonUnchecked,
            contentDescription = null,
            tint = if (elemento.comprado) Color.Green else MaterialTheme.colorScheme.onSurface
        )
    }
}
