/*
 * Holds a RowScope content lambda, the shape that button content takes, which writes "Reintentar".
 */
package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ReintentarDetalleRecetaLabel {
  val content: @Composable RowScope.() -> Unit = {
    Text(text = "Reintentar")
  }
}
