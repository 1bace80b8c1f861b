package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CancelarEliminarListaLabel {
    /**
     * Same as CancelarLabel; both Cancelar labels must change together.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(text = "Cancelar")
    }
}
