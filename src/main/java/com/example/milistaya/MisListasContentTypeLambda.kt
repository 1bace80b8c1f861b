/*
 * Turns a per-Lista content-type function into an index-based one by looking up items[index].
 */
package com.example.milistaya

class MisListasContentTypeLambda(
    private val contentType: (Lista) -> Any?,
    private val items: List<Lista>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
