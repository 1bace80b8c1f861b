/*
 * Draws one ingredient row of a lazy list as a bullet followed by the ingredient name, in medium
 * body text from the current Material theme.
 */
package com.example.milistaya

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AgregarIngredientesLazyItem(
    private val items: List<Any>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException when the item at this index is not a String.
        val ingrediente = items[index] as String
        Text(
            text = "\u2022 $ingrediente",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
