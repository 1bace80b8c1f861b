package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CancelarLabel {
    /**
     * Row-scoped label identical to CancelarEliminarListaLabel's, so a wording change
     * needs both.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(text = "Cancelar")
    }
}
