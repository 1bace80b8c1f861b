/*
 * Supplies a composable lambda that emits a Text with no characters.
 */
package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object EmptyTextLabel {
    val content: @Composable () -> Unit = {
        Text("")
    }
}
