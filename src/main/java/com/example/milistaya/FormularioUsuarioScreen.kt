/*
 * Shows a profile form for the signed-in Firebase user, with a single-line name field, a
 * six-column emoji grid and a save button. The name and the chosen emoji live in remembered state,
 * and the grid cells write the pick into the emoji state through EmojiGridItem. On save, a Usuario
 * built from the uid, the trimmed name, the email and the emoji is written to usuarios under the
 * uid. Only after Firestore reports success does the screen start CasaActivity and finish its own
 * activity.
 */
package com.example.milistaya

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.example.milistaya.ui.theme.MiListaYaTheme
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/** A new user's name and emoji, saved to usuarios/{uid}; then the home. */
@Composable
fun FormularioUsuarioScreen() {
    val context = LocalContext.current
    // Read on each composition and may be null. In that case the save button silently does
    // nothing.
    val usuario = FirebaseAuth.getInstance().currentUser
    // Pre-filled from the account's display name, and a null name becomes an empty string. A blank
    // field blocks saving until the user types something.
    val nombre = remember { mutableStateOf(usuario?.displayName.orEmpty()) }
    // Defaults to the first available emoji. first() throws if emojisDisponibles is empty.
    val emoji = remember { mutableStateOf(emojisDisponibles.first()) }
    MiListaYaTheme {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.safeDrawingPadding().padding(24.dp), Arrangement.spacedBy(16.dp)) {
                Text("Crea tu perfil", style = MaterialTheme.typography.headlineSmall)
                OutlinedTextField(nombre.value, { nombre.value = it }, Modifier.fillMaxWidth(), label = { Text("Tu nombre") }, singleLine = true)
                Text("Elige tu emoji", style = MaterialTheme.typography.titleMedium)
                // Six fixed columns inside a 200 dp box, so the grid scrolls within that height.
                // For example, 24 emojis fill four rows.
                LazyVerticalGrid(GridCells.Fixed(6), Modifier.height(200.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The key lambda uses each emoji itself as the key, and lazy grid keys must be
                    // unique. Every cell spans one column and shares the "emoji" content type.
                    items(
                        emojisDisponibles.size,
                        key = ItemKeyAt({ it }, emojisDisponibles),
                        span = ItemSpanAt({ _, _ -> GridItemSpan(1) }, emojisDisponibles),
                        contentType = ItemContentTypeAt({ "emoji" }, emojisDisponibles)
                    ) { index -> EmojiGridItem(emojisDisponibles, emoji)(this, index) }
                }
                // Checks run in order: with no user it returns quietly, and a name that is empty
                // or whitespace only shows a toast instead. The name is trimmed before writing, so
                // "  Ana " is saved as "Ana".
                Button(onClick = {
                    if (usuario == null) return@Button
                    if (nombre.value.isBlank()) return@Button toast(context, "Escribe tu nombre")
                    FirebaseFirestore.getInstance().collection("usuarios").document(usuario.uid)
                        .set(Usuario(usuario.uid, nombre.value.trim(), usuario.email.orEmpty(), emoji.value))
                        .addOnSuccessListener {
                            // finish runs only when the context really is an Activity. Otherwise
                            // the form stays on the back stack under the home.
                            context.startActivity(Intent(context, CasaActivity::class.java))
                            (context as? Activity)?.finish()
                        }
                        .addOnFailureListener { toast(context, "Error al guardar: ${it.message}") }
                }, Modifier.fillMaxWidth()) { Text("Guardar") }
            }
        }
    }
}
