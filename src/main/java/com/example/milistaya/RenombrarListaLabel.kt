/*
 * Supplies a composable lambda that writes the fixed text "Renombrar lista".
 */
package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RenombrarListaLabel {
  val content: @Composable () -> Unit = {
    Text(text = "Renombrar lista")
  }
}
