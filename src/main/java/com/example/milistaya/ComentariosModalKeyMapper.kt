package com.example.milistaya

// Maps an item index to the key of the item at that index.
class ComentariosModalKeyMapper(
    private val key: Function1<Any,Any>,
    private val items: List<Comentario>
) : Function1<Int, Any> {
    /**
     * Throws for an index outside items; LazyColumn needs each key unique.
     */
    override fun invoke(i: Int): Any {
        return key.invoke(items[i])
    }
}
