/*
 * One comment keyed by recetaId; every field defaults, and fecha defaults to construction time.
 */
package com.example.milistaya

data class Comentario(
    val id: String = "",
    val recetaId: String = "",
    val usuarioId: String = "",
    val usuarioNombre: String = "",
    val texto: String = "",
    val fecha: java.util.Date = java.util.Date()
)
