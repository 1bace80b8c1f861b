package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DebugElementosLabel {
    @Composable
    operator fun invoke() {
        // Literal label with theme defaults. No color or size overrides are applied.
        Text("Debug elementos")
    }
}
