/*
 * Draws the header item of a recipe detail list: a cropped image under a darkening gradient, with
 * the recipe's name, description and two action buttons stacked at the bottom-left. All text and
 * the navigation route come from the recipe state, which must be non-null whenever this composes.
 * One button navigates to a reading route keyed by the recipe id. The other only sets a shared
 * flag for the add-all-ingredients dialog.
 */
package com.example.milistaya

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

class DetalleRecetaItemContent(
    private val drawableId: Int,
    private val receta: MutableState<Receta?>,
    private val navController: NavController?,
    private val showAddAllIngredientsDialog: MutableState<Boolean>
) {
    /**
     * Declared as a LazyItemScope extension, so it can only be called from inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Box draws its children in order, so the image comes first and the gradient and text
        // overlay it within a fixed 390 dp height.
        Box(modifier = Modifier.height(390.dp), contentAlignment = Alignment.TopStart) {
            Image(painter = painterResource(id = drawableId), contentDescription = "Imagen de ${receta.value!!.nombre}", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // The gradient starts 100 px from the top, transparent above and reaching 70% black at
            // the bottom, so the white text stays readable over the image.
            Box(modifier = Modifier.fillMaxSize().background(brush = Brush.verticalGradient(colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)), startY = 100f)))
            Column(modifier = Modifier.align(Alignment.BottomStart).padding(24.dp), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
                // A line height of 34 sp over a 32 sp font keeps multi-line titles tight.
                Text(text = receta.value!!.nombre, color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Bold, lineHeight = 34.sp)
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = receta.value!!.descripcion, color = Color.White.copy(alpha = 0.85f), fontSize = 16.sp)
                Spacer(modifier = Modifier.height(24.dp))
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Navigation is silently skipped when navController is null.
                    Button(
                        onClick = { navController?.navigate("lectura_receta/${receta.value!!.id}") },
                        modifier = Modifier.height(40.dp).fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB7F0D4))
                    ) { Text(text = "INICIAR RECETA", fontSize = 10.sp) }
                    Spacer(modifier = Modifier.height(10.dp))
                    // Only sets the flag; the dialog itself is not handled here.
                    OutlinedButton(
                        onClick = { showAddAllIngredientsDialog.value = true },
                        modifier = Modifier.height(40.dp).fillMaxWidth(),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
                        border = BorderStroke(1.dp, Color.White)
                    ) { Text(text = "AÑADIR LISTA DE LA COMPRA", fontSize = 10.sp) }
                }
            }
        }
    }
}
