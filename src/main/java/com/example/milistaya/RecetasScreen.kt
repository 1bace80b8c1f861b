/*
 * Lists the recipes in the recetas collection with their like and comment counts, and opens a
 * bottom sheet with one recipe's comments. RecetasScreen keeps the loaded list in recetas and an
 * error message in error. cargar fetches the whole collection and is reused by the retry button.
 * showComments holds the id of the recipe whose sheet is open. ComentariosRecetaSheet reads and
 * writes that recipe's comments and, through contar, rewrites the matching comentariosCount in the
 * shared recetas state, so the card count changes without reloading. RecetaCard only renders one
 * recipe and forwards its clicks to three callbacks.
 */
package com.example.milistaya

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date

/** The recipes, with likes and comments; a failed load offers a retry. */
@Composable
fun RecetasScreen(navController: NavHostController) {
    val db = FirebaseFirestore.getInstance()
    // orEmpty turns a missing user into an empty id, which is what the item content receives.
    val userId = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
    val recetas = remember { mutableStateOf(emptyList<Receta>()) }
    val error = remember { mutableStateOf<String?>(null) }
    val showComments = remember { mutableStateOf<String?>(null) }
    // On success the whole list is replaced and any earlier error is cleared, so a successful
    // retry hides the message. On failure the previous list stays and only the message is set.
    val cargar = {
        db.collection("recetas").get()
            .addOnSuccessListener {
                recetas.value = it.toObjects(Receta::class.java)
                error.value = null
            }
            .addOnFailureListener { error.value = "Error al cargar las recetas: ${it.message}" }
    }
    // Keyed on Unit, this first load runs once when the screen enters composition. Later loads
    // come only from the retry button.
    LaunchedEffect(Unit) { cargar() }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Recetas", style = MaterialTheme.typography.headlineSmall)
        // The message and the retry button are shown only while error is non-null.
        error.value?.let { mensaje ->
            Text(mensaje, color = MaterialTheme.colorScheme.error)
            Button(onClick = { cargar() }, content = ReintentarRecetasLabel.content)
        }
        // todas is read once, so the item count, the key and content-type builders and the item
        // content all index the same snapshot of the list.
        val todas = recetas.value
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Keys are built from each recipe's id. The content type comes from
            // RecetasDefaultContentType, which returns null for every item, so all rows share one
            // type.
            items(todas.size, RecetasKeyLambda({ it.id }, todas), RecetasContentTypeLambda(RecetasDefaultContentType, todas)) { index ->
                RecetasItemContent(todas, navController, db, userId, recetas, error, showComments)(this, index)
            }
        }
    }
    // The sheet sits outside the Column and is shown while showComments holds a recipe id. Its
    // dismiss callback sets the id back to null, which removes the sheet.
    showComments.value?.let { recetaId -> ComentariosRecetaSheet(db, recetaId, recetas) { showComments.value = null } }
}

/**
 * Renders one recipe. It takes no part in liking or opening; every action is handed to the
 * caller's callbacks.
 */
@Composable
fun RecetaCard(receta: Receta, onClick: () -> Unit, onLike: () -> Unit, onComments: () -> Unit) {
    // When nobody is signed in the uid is null, which is not found among the stored ids, so the
    // heart shows as not liked.
    val meGusta = FirebaseAuth.getInstance().currentUser?.uid in receta.likes
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        // Crop fills the full width and the 140dp height, cutting off whatever overflows.
        Image(painterResource(imagenReceta(receta.imagen)), contentDescription = receta.nombre, modifier = Modifier.fillMaxWidth().height(140.dp), contentScale = ContentScale.Crop)
        Column(Modifier.padding(12.dp)) {
            Text(receta.nombre, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(receta.descripcion, style = MaterialTheme.typography.bodyMedium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The button only calls onLike. The heart and count change when the caller passes
                // a receta with updated likes.
                IconButton(onClick = onLike) {
                    Icon(
                        if (meGusta) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                        contentDescription = if (meGusta) "Ya no me gusta" else "Me gusta",
                        tint = if (meGusta) Color.Red else MaterialTheme.colorScheme.onSurface
                    )
                }
                // The like count is the number of ids in likes. The comment count is the stored
                // comentariosCount, not a count of loaded comments.
                Text("${receta.likes.size}")
                IconButton(onClick = onComments) { ComentariosIcon() }
                Text("${receta.comentariosCount}")
                // The weighted spacer takes the leftover width and pushes Ver receta to the end of
                // the row; it calls the same onClick as the card.
                Spacer(Modifier.weight(1f))
                TextButton(onClick = onClick, content = VerRecetaLabel.content)
            }
        }
    }
}

/** A recipe's comments; a long press on one's own comment offers to delete it. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
private fun ComentariosRecetaSheet(db: FirebaseFirestore, recetaId: String, recetas: MutableState<List<Receta>>, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val usuario = FirebaseAuth.getInstance().currentUser
    val comentarios = remember { mutableStateOf(emptyList<Comentario>()) }
    val nuevoComentario = remember { mutableStateOf("") }
    val opciones = remember { mutableStateOf<Comentario?>(null) }
    // The name starts as the auth display name, or empty. The profile read below replaces it with
    // usuarios/{uid}.nombre when that field exists.
    val nombre = remember { mutableStateOf(usuario?.displayName.orEmpty()) }
    // Only the matching recipe is copied with the new total. For example, total 3 for recetaId
    // "r1" sets that card's count to 3 and leaves the other recipes as they are.
    val contar = { total: Int -> recetas.value = recetas.value.map { if (it.id == recetaId) it.copy(comentariosCount = total) else it } }
    // Keyed on recetaId, both one-time reads run again if the sheet is shown for another recipe.
    LaunchedEffect(recetaId) {
        // Comments are fetched once, not listened to, and sorted by fecha on the device.
        db.collection("comentarios").whereEqualTo("recetaId", recetaId).get()
            .addOnSuccessListener { comentarios.value = it.toObjects(Comentario::class.java).sortedBy { c -> c.fecha } }
        usuario?.let { db.collection("usuarios").document(it.uid).get().addOnSuccessListener { doc -> doc.getString("nombre")?.let { n -> nombre.value = n } } }
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(16.dp)) {
            Text("Comentarios", style = MaterialTheme.typography.titleLarge)
            val todos = comentarios.value
            // The 320dp height cap keeps the list scrolling inside the sheet, so the input row
            // stays visible.
            LazyColumn(Modifier.heightIn(max = 320.dp)) {
                items(todos.size, ComentariosModalKeyMapper({ (it as Comentario).id }, todos), ComentariosModalContentTypeMapper(ComentariosModalDefaultContentType, todos)) { index ->
                    val comentario = todos[index]
                    // A plain click does nothing. A long press opens the options only when the
                    // comment's usuarioId equals the current uid, so other people's comments never
                    // show the delete dialog.
                    Column(Modifier.fillMaxWidth().combinedClickable(onClick = {}, onLongClick = {
                        if (comentario.usuarioId == usuario?.uid) opciones.value = comentario
                    }).padding(vertical = 6.dp)) {
                        Text(comentario.usuarioNombre, fontWeight = FontWeight.Bold)
                        Text(comentario.texto)
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(nuevoComentario.value, { nuevoComentario.value = it }, Modifier.weight(1f).padding(8.dp), decorationBox = { ComentariosModalPlaceholder(nuevoComentario)(it) })
                // Blank input or no signed-in user does nothing. The comment is written first, and
                // onSuccessTask then adds 1 to the recipe's comentariosCount with
                // FieldValue.increment. Only after both succeed is the comment shown locally. A
                // failure in either step shows a toast. The input is cleared at once, without
                // waiting for the writes.
                IconButton(onClick = {
                    if (nuevoComentario.value.isBlank() || usuario == null) return@IconButton
                    val referencia = db.collection("comentarios").document()
                    val comentario = Comentario(referencia.id, recetaId, usuario.uid, nombre.value, nuevoComentario.value.trim(), Date())
                    referencia.set(comentario)
                        .onSuccessTask { db.collection("recetas").document(recetaId).update("comentariosCount", FieldValue.increment(1)) }
                        .addOnSuccessListener {
                            // The count shown is the local list size. For example, 4 loaded
                            // comments plus this one give 5, passed through contar to the card.
                            comentarios.value = comentarios.value + comentario
                            contar(comentarios.value.size)
                        }
                        .addOnFailureListener { toast(context, "Error al comentar: ${it.message}") }
                    nuevoComentario.value = ""
                }) { ComentariosModalSendIcon(nuevoComentario)() }
            }
        }
    }
    // The dialog sits outside the sheet and is shown while opciones holds a comment. The confirm
    // button passes the comment, recipe id, contar, context and comentarios state to
    // ComentariosModalDeleteAction, then closes the dialog at once.
    opciones.value?.let { comentario ->
        AlertDialog(
            onDismissRequest = { opciones.value = null },
            title = { OpcionesComentarioTitle() },
            text = { OpcionesComentarioText() },
            confirmButton = {
                TextButton(onClick = {
                    ComentariosModalDeleteAction(db, comentario, recetaId, contar, context, comentarios)()
                    opciones.value = null
                }) { EliminarComentarioLabel(this) }
            },
            dismissButton = { TextButton(onClick = { opciones.value = null }) { CancelarComentarioLabel(this) } }
        )
    }
}
