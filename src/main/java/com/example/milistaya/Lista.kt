package com.example.milistaya

/**
 * A shopping list in listas/{id}. The owner is also one of the miembros.
 */
data class Lista(
    val id: String = "",
    val titulo: String = "",
    val colorHex: String = "#4CAF50",
    val emoji: String = "🛒",
    val propietarioId: String = "",
    val miembros: List<String> = emptyList()
)
