package com.example.milistaya

/**
 * The profile in usuarios/{uid}.
 */
data class Usuario(
    val id: String = "",
    val nombre: String = "",
    val email: String = "",
    val emoji: String = ""
)
