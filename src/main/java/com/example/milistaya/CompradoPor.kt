/*
 * Records a buyer by id and name; fecha stays null unless given.
 */
package com.example.milistaya

data class CompradoPor(
    val usuarioId: String = "",
    val usuarioNombre: String = "",
    val fecha: java.util.Date? = null
)
