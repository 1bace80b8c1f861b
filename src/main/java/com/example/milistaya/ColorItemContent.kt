/*
 * Draws one circular 40dp colour swatch for a lazy list row, filled with the colour parsed from
 * the hex string at the given index. It compares textosScreenSelectedColor(selectedColor) with
 * that hex string to decide how the swatch is drawn. On a match it draws a thicker
 * primary-coloured border and a check mark; otherwise it draws a thin, faint border. Taps go to
 * colorTapHandler, which receives the same shared state holders, Firestore instance and context
 * that this class was built with.
 */
package com.example.milistaya

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.google.firebase.firestore.FirebaseFirestore

class ColorItemContent(
    private val items: List<String>,
    private val selectedColor: MutableState<String>,
    private val isEditingExistingList: MutableState<Boolean>,
    private val db: FirebaseFirestore,
    private val currentListId: MutableState<String?>,
    private val isLoading: MutableState<Boolean>,
    private val context: Context
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val colorHex = items[index]
        // The border width, the border colour and the check icon all depend on the same equality
        // test, so they switch together. For example, a match gives a 3dp primary border with a
        // check, and no match gives a 1dp faint border with no icon.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(color = parseColorSafely(colorHex), shape = CircleShape)
                .border(
                    width = if (textosScreenSelectedColor(selectedColor) == colorHex) 3.dp else 1.dp,
                    color = if (textosScreenSelectedColor(selectedColor) == colorHex) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        // Using onSurface at 30% alpha keeps the outline of an unselected swatch
                        // faint whatever its fill colour.
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
                    },
                    shape = CircleShape
                )
                .pointerInput(
                    Unit,
                    colorTapHandler(
                        colorHex,
                        selectedColor,
                        isEditingExistingList,
                        db,
                        currentListId,
                        isLoading,
                        context
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // The check is 20dp, white and centred inside the 40dp circle, so it sits fully within
            // the swatch.
            if (textosScreenSelectedColor(selectedColor) == colorHex) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Seleccionado",
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
        }
    }
}
