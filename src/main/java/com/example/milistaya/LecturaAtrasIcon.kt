/*
 * Provides a composable that draws the Material back-arrow icon, announced as "Atrás"; invoke lets
 * the object be called like a function.
 */
package com.example.milistaya

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object LecturaAtrasIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Atrás"
        )
    }
}
