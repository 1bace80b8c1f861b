package com.example.milistaya

// Maps an item index to the content type of the item at that index.
class ComentariosModalContentTypeMapper(
    private val contentType: Function1<Any,Any?>,
    private val items: List<Comentario>
) : Function1<Int, Any?> {
    /**
     * Throws for an index outside items; a null type is allowed.
     */
    override fun invoke(i: Int): Any? {
        return contentType.invoke(items[i])
    }
}
