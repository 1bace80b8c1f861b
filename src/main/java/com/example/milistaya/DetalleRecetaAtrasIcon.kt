package com.example.milistaya

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object DetalleRecetaAtrasIcon {
  /**
   * The description is set so screen readers announce the back action.
   */
  val content: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.ArrowBack,
      contentDescription = "Atrás"
    )
  }
}
