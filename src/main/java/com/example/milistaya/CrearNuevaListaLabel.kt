package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CrearNuevaListaLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Default-styled label. The same wording appears in another label object.
        Text("Crear nueva lista")
    }
}
