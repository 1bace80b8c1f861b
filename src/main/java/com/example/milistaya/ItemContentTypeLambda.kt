/*
 * Turns a per-item content-type function into an index-based one; indexes outside items throw.
 */
package com.example.milistaya

// Lambda para contentTypes
class ItemContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
