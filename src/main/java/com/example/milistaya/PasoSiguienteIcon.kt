/*
 * Gives a composable, called through invoke, that loads the app drawable R.drawable.adelante and
 * draws it as a 26 dp icon announced as "Siguiente", the same size as PasoAnteriorIcon.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object PasoSiguienteIcon {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.adelante),
            contentDescription = "Siguiente",
            modifier = Modifier.size(26.dp)
        )
    }
}
