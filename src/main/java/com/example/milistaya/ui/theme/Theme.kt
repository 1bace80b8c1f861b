/*
 * Wraps app content in Material 3 with one fixed light color scheme; no dark scheme or dynamic
 * colors are chosen here.
 */
package com.example.milistaya.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Color roles not listed keep the defaults that lightColorScheme supplies.
 */
private val colores = lightColorScheme(
    primary = Color(0xFF2E7D32),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFC8E6C9),
    secondary = Color(0xFF1B5E20),
    secondaryContainer = Color(0xFFB7F0D4),
    background = Color.White,
    surface = Color.White
)

@Composable
fun MiListaYaTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = colores, content = content)
}
