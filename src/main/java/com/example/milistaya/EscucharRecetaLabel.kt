/*
 * Provides a RowScope content lambda that places a speaker icon and the text "Escuchar receta"
 * side by side.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object EscucharRecetaLabel {
  /**
   * The icon's content description is null because the text beside it names the action. The icon
   * is 20 dp, with an 8 dp gap before the black text.
   */
  val content: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Default.VolumeUp,
      contentDescription = null,
      modifier = Modifier.size(20.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Escuchar receta", color = Color.Black)
  }
}
