package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CasaActivityLambda54 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Default color here, unlike the red Eliminar label it appears beside.
        Text("Cancelar")
    }
}
