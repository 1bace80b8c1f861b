/*
 * Gives a composable, called through invoke, that writes the text "Repetir paso".
 */
package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RepetirPasoLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Repetir paso")
    }
}
