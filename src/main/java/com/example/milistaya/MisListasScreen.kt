/*
 * Shows the signed-in user's lists in a lazy column. cargarListas fills two remembered states, the
 * lists and a map of counts, once when the screen enters composition. Each row is drawn by
 * MisListasItemContent, which receives both states along with the auth instance and the navigation
 * controller.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/** Every list the user owns or shares, with its element count. */
@Composable
fun MisListasScreen(navController: NavHostController) {
    val auth = FirebaseAuth.getInstance()
    val listas = remember { mutableStateOf(emptyList<Lista>()) }
    val conteos = remember { mutableStateOf(emptyMap<String, Int>()) }
    // Keyed on Unit, so it runs only once per entry into composition. The uid is passed on even
    // when it is null.
    LaunchedEffect(Unit) { cargarListas(FirebaseFirestore.getInstance(), auth.currentUser?.uid, listas, conteos) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("Mis Listas", style = MaterialTheme.typography.headlineSmall)
        val todas = listas.value
        // The empty-state content also shows while loading, because listas starts as an empty
        // list.
        if (todas.isEmpty()) {
            SinListasContent(this)
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The key lambda uses each Lista's id, so rows keep their state when the list
                // changes, and ids must not repeat.
                items(todas.size, MisListasKeyLambda({ it.id }, todas), MisListasContentTypeLambda(MisListasDefaultContentType, todas)) { index ->
                    MisListasItemContent(todas, auth, conteos, listas, navController)(this, index)
                }
            }
        }
    }
}
