package com.example.milistaya

/**
 * A recipe in recetas/{id}; imagen names one of the app's drawables. likes holds the ids of the
 * users who liked it.
 */
data class Receta(
    val id: String = "",
    val nombre: String = "",
    val descripcion: String = "",
    val imagen: String = "",
    val ingredientes: List<String> = emptyList(),
    val pasos: List<String> = emptyList(),
    val likes: List<String> = emptyList(),
    val comentariosCount: Int = 0
)
