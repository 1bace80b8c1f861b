/*
 * Holds a RowScope content lambda that writes the text "Reintentar" as button-style content.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ReintentarLabel {
  val content: @Composable RowScope.() -> Unit = {
    Text(text = "Reintentar")
  }
}
