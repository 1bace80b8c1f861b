package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Componente: Text
internal object CasaActivityLambda65 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Default-styled label inside a row scope. No icon accompanies this text.
        Text("Repetir paso")
    }
}
