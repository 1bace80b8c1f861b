package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CancelarAgregarIngredienteLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Default-styled label, with the same wording as the other Cancelar labels.
        Text("Cancelar")
    }
}
