package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CrearListaAgregarTodosLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The wording matches another label object, so renaming here changes only this one.
        Text("Crear nueva lista")
    }
}
