package com.example.milistaya

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object EliminarMiembroIcon {
    /**
     * Same delete icon and tint as EliminarListaIcon and
     * EliminarComentarioIcon, but forced to 14 dp; edit all three together so they
     * keep matching.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Eliminar",
            modifier = Modifier.size(14.dp),
            tint = Color.Red.copy(
                alpha = 0.7f
            )
        )
    }
}
