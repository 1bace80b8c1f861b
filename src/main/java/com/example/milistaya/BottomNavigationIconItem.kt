/*
 * Draws one bottom navigation icon at 24 dp. It takes the drawable resource from selectedIcons or
 * icons at the same index, depending on the selected flag, and uses the label at that index as the
 * content description.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class BottomNavigationIconItem(
    private val selected: Boolean,
    private val selectedIcons: List<Int>,
    private val index: Int,
    private val icons: List<Int>,
    private val labels: List<String>
) {
    @Composable
    operator fun invoke() {
        // Color.Unspecified applies no tint, so the drawable keeps its own colors. The index must
        // be valid in labels and in whichever icon list is chosen, or an IndexOutOfBoundsException
        // is thrown.
        Icon(
            painter = painterResource(
                id = if (selected)
                    selectedIcons[index]
                else
                    icons[index]
            ),
            contentDescription = labels[index],
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}
