package com.example.milistaya

/**
 * Turns a per-item content-type function into a per-index one. index must be valid for items.
 */
internal class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
