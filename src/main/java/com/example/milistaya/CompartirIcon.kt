package com.example.milistaya

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Holds one shared lambda, so every caller gets the same instance across recompositions.
 */
internal object CompartirIcon {
  /**
   * Modifier.size forces 24 dp regardless of the drawable's intrinsic size; screen readers read
   * the description.
   */
  val content: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.enviar),
      contentDescription = "Compartir",
      modifier = Modifier.size(24.dp)
    )
  }
}
