/*
 * Gives a composable, called through invoke, that loads the app drawable R.drawable.atras with
 * painterResource and draws it as a 26 dp icon announced as "Anterior".
 */
package com.example.milistaya

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object PasoAnteriorIcon {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.atras),
            contentDescription = "Anterior",
            modifier = Modifier.size(26.dp)
        )
    }
}
