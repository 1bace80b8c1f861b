package com.example.milistaya

/**
 * Sealed class para agrupar elementos.
 * Incluye elementos normales y headers de recetas.
 */
sealed class ElementoConTipo {
    data class Normal(val elemento: Elemento) : ElementoConTipo()
    /**
     * Groups a recipe's elements under one header, identified by recetaId.
     */
    data class HeaderReceta(val recetaId: String, val elementos: List<Elemento>) : ElementoConTipo()
}
