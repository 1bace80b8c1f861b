package com.example.milistaya

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/** The colours a list can take; TextosScreen offers the same ones as hex. */
internal val coloresLista = listOf(
    ColorOption(Color(0xFF4CAF50), "Verde"), ColorOption(Color(0xFF2196F3), "Azul"),
    ColorOption(Color(0xFFFF9800), "Naranja"), ColorOption(Color(0xFFE91E63), "Rosa"),
    ColorOption(Color(0xFF9C27B0), "Morado"), ColorOption(Color(0xFF795548), "Marrón")
)

/** "#RRGGBB", as a list stores its colour. */
internal fun ColorOption.hex() = String.format("#%06X", color.toArgb() and 0xFFFFFF)

private val emojisLista = listOf(
    EmojiOption("🛒", "Compra"), EmojiOption("🍎", "Fruta"), EmojiOption("🥦", "Verdura"), EmojiOption("🥩", "Carne"),
    EmojiOption("🍞", "Panadería"), EmojiOption("🧀", "Lácteos"), EmojiOption("🎉", "Fiesta"), EmojiOption("🏠", "Casa")
)

/** A new list's title, colour and emoji; saving stores it with the user as owner and member, then opens it. */
@Composable
fun CrearListaDialog(navController: NavController, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val titulo = remember { mutableStateOf("") }
    val color = remember { mutableStateOf(coloresLista.first()) }
    val emoji = remember { mutableStateOf(emojisLista.first()) }
    val isLoading = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Nueva lista") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(titulo.value, { titulo.value = it }, label = { Text("Título") }, singleLine = true, enabled = !isLoading.value)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(coloresLista.size, ColorListKey({ it.name }, coloresLista), ColorListContentType(ColorListDefaultContentType, coloresLista)) { index ->
                        ColorListItem(coloresLista, color, isLoading)(this, index)
                    }
                }
                LazyVerticalGrid(GridCells.Fixed(4), Modifier.height(110.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(
                        emojisLista.size,
                        EmojiGridKey({ it.emoji }, emojisLista),
                        EmojiGridSpan({ GridItemSpan(1) }, emojisLista),
                        EmojiGridContentType(EmojiGridDefaultContentType, emojisLista)
                    ) { index -> EmojiOptionGridItem(emojisLista, emoji, isLoading)(this, index) }
                }
            }
        },
        confirmButton = {
            TextButton(enabled = !isLoading.value, onClick = {
                val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return@TextButton
                if (titulo.value.isBlank()) return@TextButton toast(context, "El título no puede estar vacío")
                isLoading.value = true
                val referencia = FirebaseFirestore.getInstance().collection("listas").document()
                referencia.set(Lista(referencia.id, titulo.value.trim(), color.value.hex(), emoji.value.emoji, userId, listOf(userId)))
                    .addOnSuccessListener {
                        onDismiss()
                        navController.navigate("textos/${referencia.id}")
                    }
                    .addOnFailureListener { toast(context, "Error al crear la lista: ${it.message}") }
                    .addOnCompleteListener { isLoading.value = false }
            }) { Text("Crear") }
        },
        dismissButton = { TextButton(onClick = onDismiss, content = CancelarLabel.content) }
    )
}

@Composable
fun ColorItem(color: ColorOption, esSeleccionado: Boolean, onClick: () -> Unit, habilitado: Boolean) {
    Box(
        Modifier.size(36.dp)
            .background(color.color, CircleShape)
            .border(if (esSeleccionado) 3.dp else 0.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
            .clickable(enabled = habilitado, onClick = onClick)
            .semantics { contentDescription = color.name },
        contentAlignment = Alignment.Center
    ) {
        if (esSeleccionado) Icon(Icons.Default.Check, contentDescription = null, tint = Color.White)
    }
}

@Composable
fun EmojiItem(emoji: EmojiOption, esSeleccionado: Boolean, onClick: () -> Unit, habilitado: Boolean) {
    Box(
        Modifier.size(44.dp)
            .background(if (esSeleccionado) MaterialTheme.colorScheme.primaryContainer else Color.Transparent, CircleShape)
            .clickable(enabled = habilitado, onClick = onClick)
            .semantics { contentDescription = emoji.description },
        contentAlignment = Alignment.Center
    ) {
        Text(emoji.emoji, fontSize = 22.sp)
    }
}
