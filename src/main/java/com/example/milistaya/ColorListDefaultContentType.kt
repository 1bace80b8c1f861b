package com.example.milistaya

// Tipo de contenido por defecto de cada color: ninguno
object ColorListDefaultContentType : Function1<ColorOption, Any?> {
    /**
     * Returning null gives every color the same content type.
     */
    override operator fun invoke(color: ColorOption): Any? = null
}
