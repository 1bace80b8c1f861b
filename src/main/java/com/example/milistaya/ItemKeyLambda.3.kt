package com.example.milistaya

/**
 * Turns a per-item key function into a per-index one. index must be valid for items.
 */
internal class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
