package com.example.milistaya

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object EliminarElementoTitle {
    /**
     * Title for deleting one item, unlike the whole-list title in
     * EliminarListaTitle.
     */
    val content: @Composable () -> Unit = {
        Text(text = "¿Eliminar elemento?")
    }
}
