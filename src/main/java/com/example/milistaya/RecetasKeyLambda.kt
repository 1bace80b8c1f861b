/*
 * Turns a per-Receta key function into an index-based one using items[index].
 */
package com.example.milistaya

class RecetasKeyLambda(
    private val key: (Receta) -> Any,
    private val items: List<Receta>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
