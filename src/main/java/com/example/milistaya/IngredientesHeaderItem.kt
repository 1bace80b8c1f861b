/*
 * Holds a lazy-list item lambda that draws the bold "Ingredientes" heading in the theme's
 * headlineMedium style.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object IngredientesHeaderItem {
  /**
   * The 12 dp horizontal padding applies only to the heading text, not to the 8 dp spacer emitted
   * after it.
   */
  val content: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = "Ingredientes",
      modifier = Modifier.padding(horizontal = 12.dp),
      style = MaterialTheme.typography.headlineMedium,
      fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.height(8.dp))
  }
}
