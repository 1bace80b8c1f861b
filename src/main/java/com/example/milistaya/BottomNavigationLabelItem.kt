/*
 * Draws the bottom navigation label at the given index in 11 sp text. An index outside labels
 * throws.
 */
package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class BottomNavigationLabelItem(
    private val labels: List<String>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        Text(text = labels[index], fontSize = 11.sp)
    }
}
