/*
 * Supplies a composable lambda that shows the fixed recipe-detail heading text.
 */
package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DetalleRecetaTitle {
  val content: @Composable () -> Unit = {
    Text(
      text = "Detalle de Receta"
    )
  }
}
