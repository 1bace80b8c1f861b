/*
 * Same shape as Comentario but keyed by listaId; fecha defaults to construction time.
 */
package com.example.milistaya

data class ComentarioLista(
    val id: String = "",
    val listaId: String = "",
    val usuarioId: String = "",
    val usuarioNombre: String = "",
    val texto: String = "",
    val fecha: java.util.Date = java.util.Date()
)
