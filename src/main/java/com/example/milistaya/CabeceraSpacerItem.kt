package com.example.milistaya

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CabeceraSpacerItem {
  /**
   * The LazyItemScope receiver makes this a 2 dp vertical gap emitted as one lazy list item.
   */
  val content: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(2.dp))
  }
}
