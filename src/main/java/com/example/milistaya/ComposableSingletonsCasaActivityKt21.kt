package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCasaActivityKt21 {
    /**
     * Title for deleting one item, unlike the whole-list title in
     * ComposableSingletonsCasaActivityKt26.
     */
    val content: @Composable () -> Unit = {
        Text(text = "¿Eliminar elemento?")
    }
}
