/*
 * Screens for the user's lists. With no list id it shows the home screen with the lists and a
 * create button; with an id it shows that list. ListaScreen listens live to the list document and
 * its elementos, and reads the user profile and the list comments once. Each dialog is shown by
 * its own state value: renombrar, borrarElemento, borrarLista, compartir and verUsuarios. List and
 * element changes are written to Firestore and come back through the listeners. Comments are added
 * to local state after their write succeeds. CompartirDialog and UsuariosDialog manage the
 * miembros array.
 */
package com.example.milistaya

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date

/**
 * Built once when the file loads. The hex strings feed both the color swatches and their content
 * descriptions.
 */
private val coloresHex = coloresLista.map { it.hex() }

/** With no list id, the home ("Tus Listas" and list creation); with one, that list. */
@Composable
fun TextosScreen(navController: NavHostController, listaId: String? = null) {
    if (listaId == null) InicioScreen(navController) else ListaScreen(navController, listaId)
}

@Composable
private fun InicioScreen(navController: NavHostController) {
    val auth = FirebaseAuth.getInstance()
    val listas = remember { mutableStateOf(emptyList<Lista>()) }
    val conteos = remember { mutableStateOf(emptyMap<String, Int>()) }
    val crear = remember { mutableStateOf(false) }
    // Runs once. The uid passed is null when signed out, together with the two states the screen
    // reads.
    LaunchedEffect(Unit) { cargarListas(FirebaseFirestore.getInstance(), auth.currentUser?.uid, listas, conteos) }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        item {
            with(InicioScreenItem(listas, auth, Color(0xFFE8F5E9), Color(0xFFB7F0D4), conteos, navController)) { Content() }
        }
        item { Button(onClick = { crear.value = true }) { CrearNuevaListaLabel(this) } }
    }
    // The create dialog is shown while crear is true, and its close callback resets the flag.
    if (crear.value) CrearListaDialog(navController) { crear.value = false }
}

@Composable
private fun ListaScreen(navController: NavHostController, listaId: String) {
    val context = LocalContext.current
    val db = FirebaseFirestore.getInstance()
    // With no signed-in user the screen returns before creating any state.
    val currentUser = FirebaseAuth.getInstance().currentUser ?: return
    val lista = remember { mutableStateOf<Lista?>(null) }
    val elementos = remember { mutableStateOf(emptyList<Elemento>()) }
    val usuario = remember { mutableStateOf<Usuario?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val nuevoElemento = remember { mutableStateOf("") }
    val borrarElemento = remember { mutableStateOf<String?>(null) }
    val menu = remember { mutableStateOf(false) }
    val renombrar = remember { mutableStateOf<String?>(null) }
    val showColorSelector = remember { mutableStateOf(false) }
    val selectedColor = remember { mutableStateOf("") }
    val borrarLista = remember { mutableStateOf(false) }
    val compartir = remember { mutableStateOf<String?>(null) }
    val verUsuarios = remember { mutableStateOf(false) }
    val comentarios = remember { mutableStateOf(emptyList<ComentarioLista>()) }
    val comentariosCount = remember { mutableStateOf(0) }
    val nuevoComentario = remember { mutableStateOf("") }
    // Keyed on listaId, the two snapshot listeners are registered here and removed in onDispose,
    // so switching lists or leaving the screen stops their updates. The profile and comment reads
    // are one-time gets with nothing to remove.
    DisposableEffect(listaId) {
        val oyenteLista = db.collection("listas").document(listaId).addSnapshotListener { doc, _ ->
            lista.value = doc?.toObject(Lista::class.java)
            lista.value?.let { selectedColor.value = it.colorHex }
        }
        val oyenteElementos = db.collection("elementos").whereEqualTo("listaId", listaId).addSnapshotListener { resultado, _ ->
            elementos.value = resultado?.toObjects(Elemento::class.java).orEmpty()
        }
        db.collection("usuarios").document(currentUser.uid).get().addOnSuccessListener { usuario.value = it.toObject(Usuario::class.java) }
        // The count is set from the loaded list size. After this, adds and deletes keep it in step
        // locally, not from Firestore.
        db.collection("comentariosLista").whereEqualTo("listaId", listaId).get().addOnSuccessListener { resultado ->
            comentarios.value = resultado.toObjects(ComentarioLista::class.java).sortedBy { it.fecha }
            comentariosCount.value = comentarios.value.size
        }
        onDispose {
            oyenteLista.remove()
            oyenteElementos.remove()
        }
    }
    // Nothing is drawn until the list document has arrived.
    val actual = lista.value ?: return
    val agrupados = agruparElementos(elementos.value)
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${actual.emoji} ${actual.titulo}", Modifier.weight(1f), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                // An empty string opens the share dialog with an empty e-mail field, and null
                // closes it.
                IconButton(onClick = { compartir.value = "" }, content = CompartirIcon.content)
                IconButton(onClick = { verUsuarios.value = true }, content = UsuariosIcon.content)
                Box {
                    IconButton(onClick = { menu.value = true }, content = OpcionesListaIcon.content)
                    DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                        // Each menu item first closes the menu, then sets the state of its own
                        // dialog or selector. Renombrar seeds the field with the current title.
                        DropdownMenuItem(text = RenombrarListaLabel.content, leadingIcon = EditarNombreIcon.content, onClick = {
                            menu.value = false
                            renombrar.value = actual.titulo
                        })
                        DropdownMenuItem(text = CambiarColorLabel.content, onClick = {
                            menu.value = false
                            showColorSelector.value = true
                        })
                        DropdownMenuItem(text = { Text("Eliminar lista") }, leadingIcon = EliminarListaIcon.content, onClick = {
                            menu.value = false
                            borrarLista.value = true
                        })
                        // This item only writes the current elements to the log under the
                        // TextosScreen tag.
                        DropdownMenuItem(text = { DebugElementosLabel() }, onClick = {
                            menu.value = false
                            Log.d("TextosScreen", "Elementos de ${actual.id}: ${elementos.value}")
                        })
                    }
                }
            }
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Color", Modifier.weight(1f))
                // The close icon appears only while the picker is open, and the text button
                // toggles it either way.
                if (showColorSelector.value) IconButton(onClick = { showColorSelector.value = false }, content = CerrarSelectorColoresIcon.content)
                TextButton(onClick = { showColorSelector.value = !showColorSelector.value }) { ColorSelectorButtonLabel(showColorSelector) }
            }
            if (showColorSelector.value) {
                // These extra states are remembered inside this branch, so they are created again
                // each time the picker opens. One starts as true and one holds listaId.
                val colorContent = ColorItemContent(coloresHex, selectedColor, remember { mutableStateOf(true) }, db, remember { mutableStateOf<String?>(listaId) }, isLoading, context)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each swatch is wrapped in a Row whose semantics description is its hex
                    // string, so accessibility services read the color code.
                    items(coloresHex.size) { index -> Row(Modifier.semantics { contentDescription = coloresHex[index] }) { colorContent(this@items, index) } }
                }
            }
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(nuevoElemento.value, { nuevoElemento.value = it }, Modifier.weight(1f), label = NuevoElementoLabel.content, placeholder = NuevoElementoPlaceholder.content, singleLine = true)
                // Blank input is ignored. The document id is made on the device and stored in the
                // Elemento with listaId and the trimmed text. No local state is changed; the
                // elementos listener shows the new row. The input is cleared without waiting for
                // the write.
                IconButton(onClick = {
                    if (nuevoElemento.value.isBlank()) return@IconButton
                    val referencia = db.collection("elementos").document()
                    referencia.set(Elemento(referencia.id, listaId, nuevoElemento.value.trim()))
                    nuevoElemento.value = ""
                }) { Icon(Icons.Default.Add, contentDescription = "Agregar elemento") }
            }
        }
        // Normal rows are keyed by element id and header rows by "receta_" plus the recipe id, so
        // the header for recipe r1 gets receta_r1. The class name as content type keeps the two
        // row kinds from reusing each other's layouts.
        items(
            agrupados.size,
            ItemKeyLambda({ if (it is ElementoConTipo.Normal) it.elemento.id else "receta_" + (it as ElementoConTipo.HeaderReceta).recetaId }, agrupados),
            ItemContentTypeLambda({ it::class.simpleName }, agrupados)
        ) { index ->
            ElementoItemContent(agrupados, navController, isLoading, currentUser, context, db, usuario, borrarElemento)(this, index)
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CommentsCountContent(comentariosCount)()
                Text("Comentarios", Modifier.padding(start = 8.dp), style = MaterialTheme.typography.titleMedium)
            }
        }
        // Keys are comment ids. The callback lets a row set comentariosCount, for example after a
        // comment is deleted.
        items(
            comentarios.value.size,
            ComentariosListaKeyMapper({ (it as ComentarioLista).id }, comentarios.value),
            ComentariosListaContentTypeMapper(ComentariosListaDefaultContentType, comentarios.value)
        ) { index ->
            ComentariosListaItems(comentarios.value, listaId, currentUser.uid, db, { comentariosCount.value = it }, context, comentarios)(this, index)
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(nuevoComentario.value, { nuevoComentario.value = it }, Modifier.weight(1f).padding(8.dp), decorationBox = { ComentariosListaPlaceholder(nuevoComentario)(it) })
                // The author name is the profile nombre, else the auth display name, else empty.
                // The comment is added locally, and the count follows, only after the write
                // succeeds.
                IconButton(onClick = {
                    if (nuevoComentario.value.isBlank()) return@IconButton
                    val referencia = db.collection("comentariosLista").document()
                    val comentario = ComentarioLista(referencia.id, listaId, currentUser.uid, usuario.value?.nombre ?: currentUser.displayName.orEmpty(), nuevoComentario.value.trim(), Date())
                    referencia.set(comentario).addOnSuccessListener {
                        comentarios.value = comentarios.value + comentario
                        comentariosCount.value = comentarios.value.size
                    }
                    nuevoComentario.value = ""
                }) { ComentariosListaSendIcon(nuevoComentario)() }
            }
        }
    }
    // Confirm only deletes the document; the elementos listener then removes the row.
    borrarElemento.value?.let { elementoId ->
        AlertDialog(
            onDismissRequest = { borrarElemento.value = null },
            title = EliminarElementoTitle.content,
            text = EliminarElementoText.content,
            confirmButton = {
                TextButton(onClick = {
                    db.collection("elementos").document(elementoId).delete()
                    borrarElemento.value = null
                }, content = EliminarElementoLabel.content)
            },
            dismissButton = { TextButton(onClick = { borrarElemento.value = null }, content = CancelarLabel.content) }
        )
    }
    // renombrar holds the text being edited, so typing rewrites the state and the dialog redraws
    // with it. A blank title shows a toast and keeps the dialog open. Otherwise the trimmed title
    // is saved and the dialog closes without waiting for the update.
    renombrar.value?.let { titulo ->
        AlertDialog(
            onDismissRequest = { renombrar.value = null },
            title = RenombrarListaLabel.content,
            text = { OutlinedTextField(titulo, { renombrar.value = it }, singleLine = true, label = { Text("Título") }) },
            confirmButton = {
                TextButton(onClick = {
                    if (titulo.isBlank()) return@TextButton toast(context, "El título no puede estar vacío")
                    db.collection("listas").document(listaId).update("titulo", titulo.trim())
                    renombrar.value = null
                }) { Text("Guardar") }
            },
            dismissButton = { TextButton(onClick = { renombrar.value = null }, content = CancelarLabel.content) }
        )
    }
    // Confirm deletes each element currently loaded and then the list document, as separate writes
    // that are not awaited. It then pops back to the textos destination and keeps that destination
    // on the stack.
    if (borrarLista.value) {
        AlertDialog(
            onDismissRequest = { borrarLista.value = false },
            title = EliminarListaTitle.content,
            text = EliminarListaText.content,
            confirmButton = {
                TextButton(onClick = {
                    borrarLista.value = false
                    elementos.value.forEach { db.collection("elementos").document(it.id).delete() }
                    db.collection("listas").document(listaId).delete()
                    navController.popBackStack("textos", inclusive = false)
                }, content = EliminarListaLabel.content)
            },
            dismissButton = { TextButton(onClick = { borrarLista.value = false }, content = CancelarEliminarListaLabel.content) }
        )
    }
    // The dialog's text field writes into compartir, so the e-mail typed lives in that state.
    compartir.value?.let { email -> CompartirDialog(db, actual, email, compartir) }
    if (verUsuarios.value) UsuariosDialog(db, actual, currentUser.uid) { verUsuarios.value = false }
}

/** Adds the user with that e-mail to the list's members. */
@Composable
private fun CompartirDialog(db: FirebaseFirestore, lista: Lista, email: String, compartir: MutableState<String?>) {
    // Confirm looks up usuarios by the trimmed e-mail and uses the document id of the first match.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { compartir.value = null },
        title = { Text("Compartir lista") },
        text = { OutlinedTextField(email, { compartir.value = it }, singleLine = true, label = { Text("Correo electrónico") }) },
        confirmButton = {
            TextButton(onClick = {
                db.collection("usuarios").whereEqualTo("email", email.trim()).get().addOnSuccessListener { resultado ->
                    val invitado = resultado.documents.firstOrNull()?.id
                    // The dialog closes only after arrayUnion succeeds. Both the no-user case and
                    // the already-a-member case show a toast and keep it open.
                    when {
                        invitado == null -> toast(context, "No hay ningún usuario con ese correo")
                        // Membership is checked against the lista passed in, which comes from the
                        // latest snapshot.
                        invitado in lista.miembros -> toast(context, "Ese usuario ya es miembro de la lista")
                        else -> db.collection("listas").document(lista.id).update("miembros", FieldValue.arrayUnion(invitado))
                            .addOnSuccessListener {
                                toast(context, "Lista compartida")
                                compartir.value = null
                            }
                    }
                }
            }) { Text("Compartir") }
        },
        dismissButton = { TextButton(onClick = { compartir.value = null }) { Text("Cancelar") } }
    )
}

/** The list's members by name; any but the owner can be removed after a confirm. */
@Composable
private fun UsuariosDialog(db: FirebaseFirestore, lista: Lista, currentUserId: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val miembros = remember { mutableStateOf(emptyList<Usuario>()) }
    val aEliminar = remember { mutableStateOf<Usuario?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Keyed on the miembros list, the list is cleared and one read is made per id. Each profile is
    // appended as its read returns, so the order follows when the reads finish, not the order of
    // miembros. Missing profiles are skipped.
    LaunchedEffect(lista.miembros) {
        miembros.value = emptyList()
        lista.miembros.forEach { id ->
            db.collection("usuarios").document(id).get().addOnSuccessListener { doc ->
                doc.toObject(Usuario::class.java)?.let { miembros.value = miembros.value + it }
            }
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Usuarios") },
        text = {
            Column {
                miembros.value.forEach { miembro ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("${miembro.emoji} ${miembro.nombre}", Modifier.weight(1f))
                        // The owner gets no delete button, so the owner cannot be removed here.
                        if (miembro.id != lista.propietarioId) {
                            IconButton(onClick = {
                                aEliminar.value = miembro
                                showDeleteDialog.value = true
                            }, content = EliminarMiembroIcon.content)
                        }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Cerrar") } }
    )
    // The confirm dialog needs both a chosen member and the flag. Its button comes from
    // UsuarioChipButtonContent, given the list id, the current user id, the member id and
    // showDeleteDialog.
    val miembro = aEliminar.value
    if (showDeleteDialog.value && miembro != null) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = { Text("¿Eliminar a ${miembro.nombre} de la lista?") },
            confirmButton = { UsuarioChipButtonContent(lista.id, currentUserId, db, miembro.id, context, null, showDeleteDialog)() },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = false }) { Text("Cancelar") } }
        )
    }
}
