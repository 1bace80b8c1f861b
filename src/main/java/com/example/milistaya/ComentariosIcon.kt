package com.example.milistaya

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComentariosIcon {
    @Composable
    operator fun invoke() {
        // At 28dp this is slightly larger than the 26dp icons. Screen readers announce its
        // description, Comentarios.
        Icon(
            painter = painterResource(id = R.drawable.comment),
            contentDescription = "Comentarios",
            modifier = Modifier.size(28.dp)
        )
    }
}
