/*
 * Holds a lazy-list item lambda whose only content is a 16 dp tall spacer, giving blank vertical
 * space inside the list.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object IngredientesSpacerItem {
  val content: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
  }
}
