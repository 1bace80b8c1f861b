package com.example.milistaya

// Tipo de contenido por defecto de cada emoji: ninguno
object EmojiGridDefaultContentType : Function1<EmojiOption, Any?> {
    /**
     * Returning null gives every emoji the same content type.
     */
    override operator fun invoke(emoji: EmojiOption): Any? = null
}
