package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CancelarAgregarTodosLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Default color, unlike the red Eliminar label used for deletion.
        Text("Cancelar")
    }
}
