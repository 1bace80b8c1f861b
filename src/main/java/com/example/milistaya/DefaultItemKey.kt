package com.example.milistaya

/**
 * Clave por defecto: ninguna
 */
val DefaultItemKey = { _: Any -> null }
