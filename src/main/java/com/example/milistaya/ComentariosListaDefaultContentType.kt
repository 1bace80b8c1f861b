package com.example.milistaya

// Default content type for lazy list items: none.
object ComentariosListaDefaultContentType : Function1<Any?, Nothing?> {
    /**
     * A null content type puts every item in one reuse group.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
