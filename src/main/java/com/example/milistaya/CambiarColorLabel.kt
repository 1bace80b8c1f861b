package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CambiarColorLabel {
  /**
   * Plain label lambda with no receiver; fits any composable slot.
   */
  val content: @Composable () -> Unit = {
    Text(text = "Cambiar color")
  }
}
