/*
 * Shows the signed-in user's profile from usuarios/{uid} and lets them edit the name and emoji.
 * The document is read once into usuario, and nothing is drawn until it arrives. The editando flag
 * then switches between a read-only view and an edit form. Editar copies the stored values into
 * nombreEditado and emojiSeleccionado, which the form items change. Guardar writes both fields,
 * and only after the write succeeds does it update the local copy and leave edit mode.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/** The user's name, e-mail and emoji from usuarios/{uid}, and their editing. */
@Composable
fun PerfilScreen(navController: NavHostController) {
    val context = LocalContext.current
    // With no signed-in user the composable returns before any state is created, so the screen
    // stays empty.
    val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
    val documento = FirebaseFirestore.getInstance().collection("usuarios").document(uid)
    val usuario = remember { mutableStateOf<Usuario?>(null) }
    val editando = remember { mutableStateOf(false) }
    val nombreEditado = remember { mutableStateOf("") }
    val emojiSeleccionado = remember { mutableStateOf("") }
    val showEmojiSelector = remember { mutableStateOf(false) }
    // Keyed on uid, the read runs once per user. Only success is handled, so a failed read leaves
    // usuario null.
    LaunchedEffect(uid) { documento.get().addOnSuccessListener { usuario.value = it.toObject(Usuario::class.java) } }
    val actual = usuario.value ?: return
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Text(actual.emoji, fontSize = 56.sp)
            Text(actual.nombre, style = MaterialTheme.typography.headlineSmall)
            Text(actual.email, style = MaterialTheme.typography.bodyMedium)
        }
        // In view mode only the header and Editar are emitted, and return@LazyColumn stops the
        // builder before the form items.
        if (!editando.value) {
            item {
                // Seeding from the loaded profile makes every edit start from the stored values,
                // not from what an earlier cancelled edit left.
                Button(onClick = {
                    nombreEditado.value = actual.nombre
                    emojiSeleccionado.value = actual.emoji
                    editando.value = true
                }) { Text("Editar perfil") }
            }
            return@LazyColumn
        }
        item { EditarPerfilNombreItem(nombreEditado)(this) }
        item { EmojiSelectorSection(showEmojiSelector, emojiSeleccionado) }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The name is trimmed, and an empty result only shows a toast, so "   " never
                // reaches Firestore. Otherwise both fields go in one update call.
                Button(onClick = {
                    val nombre = nombreEditado.value.trim()
                    if (nombre.isEmpty()) return@Button toast(context, "El nombre no puede estar vacío")
                    documento.update("nombre", nombre, "emoji", emojiSeleccionado.value).addOnSuccessListener {
                        // copy keeps email as loaded, so the header shows the new values without
                        // another read.
                        usuario.value = actual.copy(nombre = nombre, emoji = emojiSeleccionado.value)
                        editando.value = false
                        toast(context, "Perfil actualizado")
                    }
                }) { Text("Guardar") }
                OutlinedButton(onClick = { editando.value = false }) { Text("Cancelar") }
            }
        }
    }
}
