/*
 * Holds a LazyItemScope lambda, usable as a lazy-list item, that draws one Material divider.
 */
package com.example.milistaya

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable

internal object DividerItem {
  val content: @Composable LazyItemScope.() -> Unit = {
    Divider()
  }
}
