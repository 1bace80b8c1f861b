/*
 * Turns a per-Lista key function into an index-based one using items[index].
 */
package com.example.milistaya

class MisListasKeyLambda(
    private val key: (Lista) -> Any,
    private val items: List<Lista>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
