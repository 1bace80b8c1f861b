/*
 * Draws the trailing part of a list row: who marked the item as bought, followed by a
 * half-transparent delete button. The item is cast to ElementoConTipo.Normal before anything is
 * drawn, so only that variant can reach this class. Pressing delete does not remove anything here.
 * It writes the element's id into the shared showDeleteItemDialog state, and whoever holds that
 * state decides what happens next.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale

internal class ItemActionsContent(
    private val item: ElementoConTipo,
    private val showDeleteItemDialog: MutableState<String?>,
) {
    @Composable
    operator fun invoke() {
        Row {
            // The cast throws ClassCastException for any other ElementoConTipo variant, so callers
            // must pass only Normal items.
            val normal = item as ElementoConTipo.Normal
            if (normal.elemento.comprado) {
                Column(
                    modifier = Modifier.padding(end = 8.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    // With more than one buyer, a list of three shows "✓ 3 usuarios" and the
                    // joined names. With one or zero entries, the code falls back to the single
                    // compradoPor field instead.
                    if (normal.elemento.compradoPorList.size > 1) {
                        Text(
                            text = "\u2713 ${normal.elemento.compradoPorList.size} usuarios",
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.primary,
                        )
                        // Names are joined with ", " and kept to one line, cut with an ellipsis
                        // when they do not fit.
                        Text(
                            text = normal.elemento.compradoPorList
                                .joinToString(
                                    separator = ", ",
                                    transform = { it.usuarioNombre },
                                ),
                            fontSize = 10.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    } else if (normal.elemento.compradoPor != null) {
                        val compradoPor = normal.elemento.compradoPor
                        Text(
                            text = "\u2713 ${compradoPor.usuarioNombre}",
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        val fecha = compradoPor.fecha
                        // The purchase time line is left out entirely when no date was recorded.
                        if (fecha != null) {
                            // Formats as day/month hour:minute in the device locale, for example
                            // "05/03 14:30". No year is shown.
                            Text(
                                text = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(fecha),
                                fontSize = 10.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                }
            }
            // A non-null id in this state is the signal to open the delete dialog for this
            // element.
            IconButton(
                onClick = { showDeleteItemDialog.value = normal.elemento.id },
                modifier = Modifier.alpha(0.5f),
            ) {
                Icon(Icons.Default.Delete, contentDescription = "Eliminar")
            }
        }
    }
}
