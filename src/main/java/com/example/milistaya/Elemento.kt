/*
 * One entry keyed by listaId; comprado, compradoPor and compradoPorList are held independently,
 * and the receta fields stay null unless set.
 */
package com.example.milistaya

data class Elemento(
    val id: String = "",
    val listaId: String = "",
    val nombre: String = "",
    val comprado: Boolean = false,
    val compradoPor: CompradoPor? = null,
    val compradoPorList: List<CompradoPor> = emptyList(),
    val recetaId: String? = null,
    val recetaNombre: String? = null
)
