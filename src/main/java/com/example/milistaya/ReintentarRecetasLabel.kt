/*
 * Holds a RowScope content lambda whose only content is the text "Reintentar".
 */
package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ReintentarRecetasLabel {
  val content: @Composable RowScope.() -> Unit = {
    Text(text = "Reintentar")
  }
}
