/*
 * Draws an empty-state message saying no lists exist yet. A grey list icon sits above two lines of
 * grey text, all centred in a padded column.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object SinListasContent {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A new Column is emitted with 24 dp of padding on every side and its children centred
        // horizontally. Arrangement.Top stacks the children from the top with no added spacing.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative, so its description is null. It is 48 dp and shares its grey
            // with both texts.
            Icon(
                imageVector = Icons.Default.List,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = Color(0xFF666666)
            )

            // This gap of 16 dp separates the icon from the text. The two text lines follow each
            // other with no gap between them.
            Spacer(modifier = Modifier.height(16.dp))

            // The headline is 16 sp and the line below it is 14 sp. Both use medium weight and 0.5
            // sp letter spacing.
            Text(
                text = "No tienes listas aún",
                color = Color(0xFF666666),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.5.sp
            )

            Text(
                text = "Crea tu primera lista para comenzar",
                color = Color(0xFF666666),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.5.sp
            )
        }
    }
}
