/*
 * Wraps toggleItemPurchased in a no-argument handler for an ingredient, passing its arguments in
 * that function's order. The toggle runs only when the handler is invoked, not when it is created.
 */
package com.example.milistaya

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore

fun ToggleIngredientPurchase(db: FirebaseFirestore, currentUser: FirebaseUser?, ingrediente: Elemento, currentUserData: MutableState<Usuario?>, context: Context): () -> Unit = {
    toggleItemPurchased(currentUser, context, db, currentUserData, ingrediente)
}
