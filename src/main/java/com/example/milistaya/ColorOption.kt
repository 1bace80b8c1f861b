package com.example.milistaya

import androidx.compose.ui.graphics.Color

// Clases de datos para el modelo
data class ColorOption(val color: Color, val name: String)
