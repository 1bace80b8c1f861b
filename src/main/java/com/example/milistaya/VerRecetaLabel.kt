/*
 * Holds a RowScope content lambda, the shape that button content takes, which writes "Ver receta"
 * at 15 sp in medium weight.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object VerRecetaLabel {
  val content: @Composable RowScope.() -> Unit = {
    Text(text = "Ver receta", fontSize = 15.sp, fontWeight = FontWeight.Medium)
  }
}
