package com.example.milistaya

import android.content.Context
import android.speech.tts.TextToSpeech
import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import java.util.Locale

/** Emojis offered for a user's profile. */
val emojisDisponibles = listOf(
    "😀", "😎", "🤓", "🥳", "😺", "🐶", "🦊", "🐼", "🐸", "🦄", "🍎", "🥑",
    "🍕", "🌮", "🍰", "☕", "🌻", "⭐", "🔥", "🎸", "⚽", "🚀", "🎨", "📚"
)

fun toast(context: Context, texto: String) = Toast.makeText(context, texto, Toast.LENGTH_SHORT).show()

/** "#RRGGBB" (or "#AARRGGBB") to a colour; anything else gives grey. */
fun parseColorSafely(colorHex: String): Color =
    runCatching { Color(android.graphics.Color.parseColor(colorHex)) }.getOrDefault(Color.Gray)

fun textosScreenSelectedColor(selectedColor: MutableState<String>): String = selectedColor.value

/** A tap selects the colour and, on an existing list, stores it as the list's colorHex. */
fun colorTapHandler(
    colorHex: String,
    selectedColor: MutableState<String>,
    isEditingExistingList: MutableState<Boolean>,
    db: FirebaseFirestore,
    currentListId: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    context: Context
): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = {
        selectedColor.value = colorHex
        val listaId = currentListId.value
        if (isEditingExistingList.value && listaId != null) {
            isLoading.value = true
            db.collection("listas").document(listaId).update("colorHex", colorHex)
                .addOnCompleteListener { isLoading.value = false }
                .addOnFailureListener { toast(context, "Error al cambiar el color: ${it.message}") }
        }
    })
}

fun setShowDeleteItemDialog(showDeleteItemDialog: MutableState<String?>, elementoId: String) {
    showDeleteItemDialog.value = elementoId
}

fun toggleItemPurchased(
    currentUser: FirebaseUser?,
    context: Context,
    db: FirebaseFirestore,
    currentUserData: MutableState<Usuario?>,
    elemento: Elemento
) = toggleComprado(elemento, currentUser, context, db, currentUserData.value)

/**
 * Marks the current user as a buyer of the element, or unmarks them when they already are one.
 * compradoPor is the latest buyer; comprado stays true while anybody has bought it.
 */
fun toggleComprado(elemento: Elemento, currentUser: FirebaseUser?, context: Context, db: FirebaseFirestore, usuario: Usuario?) {
    if (currentUser == null) {
        toast(context, "Inicia sesión para marcar elementos")
        return
    }
    val compradores = if (elemento.compradoPorList.any { it.usuarioId == currentUser.uid }) {
        elemento.compradoPorList.filter { it.usuarioId != currentUser.uid }
    } else {
        elemento.compradoPorList + CompradoPor(currentUser.uid, usuario?.nombre ?: currentUser.displayName.orEmpty(), Date())
    }
    db.collection("elementos").document(elemento.id)
        .update(mapOf("compradoPorList" to compradores, "compradoPor" to compradores.lastOrNull(), "comprado" to compradores.isNotEmpty()))
        .addOnFailureListener { toast(context, "Error al actualizar: ${it.message}") }
}

/** Plain elements first, then one header per recipe holding that recipe's elements. */
fun agruparElementos(elementos: List<Elemento>): List<ElementoConTipo> =
    elementos.filter { it.recetaId == null }.map { ElementoConTipo.Normal(it) } +
        elementos.filter { it.recetaId != null }.groupBy { it.recetaId!! }.map { (recetaId, grupo) -> ElementoConTipo.HeaderReceta(recetaId, grupo) }

/** The lists the user belongs to and, when asked, how many elements each holds. */
fun cargarListas(db: FirebaseFirestore, userId: String?, listas: MutableState<List<Lista>>, conteos: MutableState<Map<String, Int>>?) {
    if (userId == null) return
    db.collection("listas").whereArrayContains("miembros", userId).get().addOnSuccessListener { resultado ->
        listas.value = resultado.toObjects(Lista::class.java)
        if (conteos == null) return@addOnSuccessListener
        listas.value.forEach { lista ->
            db.collection("elementos").whereEqualTo("listaId", lista.id).get()
                .addOnSuccessListener { conteos.value = conteos.value + (lista.id to it.documents.size) }
        }
    }
}

fun eliminarUsuarioDeLista(
    listaId: String?,
    currentUserId: String?,
    db: FirebaseFirestore,
    userId: String,
    context: Context,
    onUsuarioEliminado: (() -> Unit)?
) {
    if (listaId == null || currentUserId == null) {
        toast(context, "No se pudo eliminar el usuario")
        return
    }
    db.collection("listas").document(listaId).update("miembros", FieldValue.arrayRemove(userId))
        .addOnSuccessListener {
            toast(context, "Usuario eliminado de la lista")
            onUsuarioEliminado?.invoke()
        }
        .addOnFailureListener { toast(context, "Error al eliminar usuario: ${it.message}") }
}

fun eliminarComentarioLista(db: FirebaseFirestore?, comentarioId: String, listaId: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
    if (db == null) return onError("sin base de datos")
    db.collection("comentariosLista").document(comentarioId).delete()
        .addOnSuccessListener { onSuccess() }
        .addOnFailureListener { onError(it.message.orEmpty()) }
}

/** Deletes a recipe comment and takes it off the recipe's comment count. */
fun eliminarComentario(db: FirebaseFirestore?, comentarioId: String, recetaId: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
    if (db == null) return onError("sin base de datos")
    db.collection("comentarios").document(comentarioId).delete()
        .onSuccessTask { db.collection("recetas").document(recetaId).update("comentariosCount", FieldValue.increment(-1)) }
        .addOnSuccessListener { onSuccess() }
        .addOnFailureListener { onError(it.message.orEmpty()) }
}

/** Likes the recipe, or unlikes it when the user already likes it. */
fun handleRecetaLike(
    db: FirebaseFirestore,
    currentUserId: String,
    recetasState: MutableState<List<Receta>>,
    errorMessageState: MutableState<String?>,
    recetaId: String
) {
    val yaGusta = recetasState.value.find { it.id == recetaId }?.likes?.contains(currentUserId) ?: return
    db.collection("recetas").document(recetaId)
        .update("likes", if (yaGusta) FieldValue.arrayRemove(currentUserId) else FieldValue.arrayUnion(currentUserId))
        .addOnSuccessListener {
            recetasState.value = recetasState.value.map { receta ->
                if (receta.id != recetaId) receta
                else receta.copy(likes = if (yaGusta) receta.likes - currentUserId else receta.likes + currentUserId)
            }
        }
        .addOnFailureListener { errorMessageState.value = "Error al actualizar el me gusta: ${it.message}" }
}

/** Adds each ingredient to the list as an element of the recipe. */
fun agregarIngredientes(db: FirebaseFirestore, listaId: String, ingredientes: List<String>, recetaId: String, recetaNombre: String, context: Context) {
    Tasks.whenAll(ingredientes.map { ingrediente ->
        val referencia = db.collection("elementos").document()
        referencia.set(Elemento(referencia.id, listaId, ingrediente, recetaId = recetaId, recetaNombre = recetaNombre))
    }).addOnSuccessListener { toast(context, if (ingredientes.size == 1) "Ingrediente agregado a la lista" else "Ingredientes agregados a la lista") }
        .addOnFailureListener { toast(context, "Error al agregar: ${it.message}") }
}

/** The drawable a recipe names, or the placeholder when the app has none by that name. */
@Composable
fun imagenReceta(nombre: String): Int {
    val context = LocalContext.current
    return context.resources.getIdentifier(nombre, "drawable", context.packageName).takeIf { it != 0 } ?: R.drawable.ic_recipe_placeholder
}

fun hablar(tts: TextToSpeech, texto: String) {
    tts.language = Locale("es", "ES")
    tts.speak(texto, TextToSpeech.QUEUE_FLUSH, null, "milistaya")
}
