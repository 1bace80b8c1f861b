package com.example.milistaya

/**
 * Adapts an item-based content type to an index; an out-of-range p1 throws
 * IndexOutOfBoundsException.
 */
class ItemContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
