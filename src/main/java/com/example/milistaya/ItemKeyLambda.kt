/*
 * Maps an index to its item's key; out-of-range indexes throw.
 */
package com.example.milistaya

// Lambda para keys
class ItemKeyLambda<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
