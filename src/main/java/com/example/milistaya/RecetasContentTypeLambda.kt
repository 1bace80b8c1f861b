/*
 * Turns a per-Receta content-type function into an index-based one by looking up items[index].
 */
package com.example.milistaya

class RecetasContentTypeLambda(
    private val contentType: (Receta) -> Any?,
    private val items: List<Receta>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
