package com.example.milistaya

/**
 * Adapts an item-based key to the index-based form; p1 must be a valid index into items.
 */
class ItemKeyLambda(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
