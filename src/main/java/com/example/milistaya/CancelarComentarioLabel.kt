package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CancelarComentarioLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Default color here, unlike the red Eliminar label it appears beside.
        Text("Cancelar")
    }
}
