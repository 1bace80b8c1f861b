package com.example.milistaya

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object AgregarIngredienteIcon {
  /**
   * The description is set because no text accompanies this icon here; the tint follows the
   * theme's primary color, 20 dp square.
   */
  val content: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Add,
      contentDescription = "Agregar a lista",
      modifier = Modifier.size(20.dp),
      tint = MaterialTheme.colorScheme.primary
    )
  }
}
