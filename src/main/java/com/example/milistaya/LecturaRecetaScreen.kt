/*
 * Loads one recipe document by id and walks through its pasos list one step at a time, speaking
 * each step through a remembered text-to-speech engine. The fetch fills receta, and receta drives
 * both the visible step and the speech effect. The previous and next buttons move a zero-based
 * index within bounds, and Repetir paso speaks the current step again.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.firestore.FirebaseFirestore

/** Cook mode: one step at a time, each read aloud when it shows and again on "Repetir paso". */
@Composable
fun LecturaRecetaScreen(navController: NavHostController, recetaId: String) {
    val receta = remember { mutableStateOf<Receta?>(null) }
    // Zero-based, while the label adds one, so index 0 of 5 steps shows "Paso 1 de 5".
    val paso = remember { mutableStateOf(0) }
    val tts = rememberTextToSpeech()
    // Re-fetches only when recetaId changes. No failure listener is attached, so a failed load
    // leaves the title empty and shows the no-steps message.
    LaunchedEffect(recetaId) {
        FirebaseFirestore.getInstance().collection("recetas").document(recetaId).get()
            .addOnSuccessListener { receta.value = it.toObject(Receta::class.java) }
    }
    val pasos = receta.value?.pasos.orEmpty()
    // Restarts whenever the list or the index changes, so each move speaks once. getOrNull skips
    // speech while the list is still empty.
    LaunchedEffect(pasos, paso.value) { pasos.getOrNull(paso.value)?.let { hablar(tts, it) } }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        IconButton(onClick = { navController.popBackStack() }) { LecturaAtrasIcon() }
        Text(receta.value?.nombre.orEmpty(), style = MaterialTheme.typography.headlineSmall)
        // The early return keeps pasos[paso.value] below from indexing an empty list.
        if (pasos.isEmpty()) return@Column Text("Esta receta no tiene pasos")
        Text("Paso ${paso.value + 1} de ${pasos.size}", style = MaterialTheme.typography.titleMedium)
        Text(pasos[paso.value], fontSize = 22.sp)
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            // The enabled flags keep the index in the range 0 to size-1. With 3 steps, previous is
            // disabled at index 0 and next at index 2.
            IconButton(onClick = { paso.value-- }, enabled = paso.value > 0) { PasoAnteriorIcon() }
            Button(onClick = { hablar(tts, pasos[paso.value]) }) { RepetirPasoLabel(this) }
            IconButton(onClick = { paso.value++ }, enabled = paso.value < pasos.size - 1) { PasoSiguienteIcon() }
        }
    }
}
