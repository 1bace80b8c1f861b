/*
 * Renders one recipe's block inside a shopping-list card, with a header row that opens the recipe
 * and one row per item of that recipe. Tapping a checkbox hands the item, the signed-in user, the
 * context, the Firestore instance and the current user data to toggleComprado. The delete button
 * only writes the item's id into showDeleteItemDialog, so any deletion has to happen in whatever
 * code reads that state. Every displayed value is read from the Elemento objects passed in, so the
 * card reflects changes only when the caller recomposes with updated items.
 */
package com.example.milistaya

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.Locale

// Card content for one recipe: a clickable header and the recipe's items.
@Composable
internal fun TextosCardContent(
    elementosReceta: List<Elemento>,
    navController: NavController,
    recetaId: String,
    primerElemento: Elemento,
    isLoading: MutableState<Boolean>,
    currentUser: FirebaseUser?,
    context: Context,
    db: FirebaseFirestore,
    currentUserData: MutableState<Usuario?>,
    showDeleteItemDialog: MutableState<String?>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // The whole header row is the tap target, so tapping anywhere on it navigates. The route
        // is built from recetaId, so an id of "abc" gives "receta/abc".
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { navController.navigate("receta/$recetaId") },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.Restaurant,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(8.dp))
            // primerElemento is used only for this title, and "Receta" is shown when it has no
            // recetaNombre.
            Text(
                primerElemento.recetaNombre ?: "Receta",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // The weighted spacer takes all leftover width, which keeps the open icon at the right
            // edge whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                Icons.Default.OpenInNew,
                contentDescription = "Ver receta",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Rows follow the order of elementosReceta, and an empty list leaves just the header and
        // the 8dp gap.
        elementosReceta.forEach { elemento ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Toggles the bought state; disabled while an operation is running
                IconButton(
                    onClick = { toggleComprado(elemento, currentUser, context, db, currentUserData.value) },
                    modifier = Modifier.size(32.dp),
                    enabled = !isLoading.value
                ) {
                    // The icon follows elemento.comprado as passed in, so it changes only after
                    // the caller supplies an updated item.
                    Icon(
                        if (elemento.comprado) Icons.Default.CheckBox else Icons.Default.CheckBoxOutlineBlank,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
                // The name takes the remaining width, so the buyer column and the delete button
                // stay at the row's right end. Bought items are faded to half alpha and struck
                // through.
                Text(
                    elemento.nombre,
                    modifier = Modifier.weight(1f),
                    style = if (elemento.comprado) {
                        MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                            textDecoration = TextDecoration.LineThrough
                        )
                    } else {
                        MaterialTheme.typography.bodyMedium
                    }
                )
                // Buyer details appear only for bought items, and at most one of the two branches
                // below is drawn.
                if (elemento.comprado) {
                    Column(horizontalAlignment = Alignment.End) {
                        // With more than one buyer, a count and a name line are shown. For
                        // example, three entries give "✓ 3 usuarios" and then the three
                        // usuarioNombre values joined by ", ", cut to one line with an ellipsis.
                        if (elemento.compradoPorList.size > 1) {
                            Text(
                                "\u2713 ${elemento.compradoPorList.size} usuarios",
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp
                            )
                            Text(
                                elemento.compradoPorList.joinToString(", ") { it.usuarioNombre },
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 8.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        } else if (elemento.compradoPor != null) {
                            // This branch runs when the list has zero or one entry and compradoPor
                            // is set. If the list has one entry but compradoPor is null, no buyer
                            // text is shown.
                            Text(
                                "\u2713 ${elemento.compradoPor.usuarioNombre}",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 10.sp
                            )
                            // The time line is skipped when fecha is null. Otherwise it shows
                            // day/month and 24-hour time without a year, using the device locale,
                            // and the formatter is created anew on each composition.
                            elemento.compradoPor.fecha?.let { fecha ->
                                Text(
                                    SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(fecha),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 8.sp
                                )
                            }
                        }
                    }
                }
                // Unlike the checkbox, this button has no enabled flag, so it stays active while
                // isLoading is true. It changes nothing in Firestore here and only stores the
                // item's id.
                IconButton(
                    onClick = { showDeleteItemDialog.value = elemento.id },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        Icons.Default.Delete,
                        contentDescription = "Eliminar",
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}
