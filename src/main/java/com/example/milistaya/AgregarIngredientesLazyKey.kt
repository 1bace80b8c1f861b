/*
 * Returns the lazy-list key for a position by passing the item at that index to the key function.
 */
package com.example.milistaya

class AgregarIngredientesLazyKey(
    private val key: Function1<Any, Any?>,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key(items[index])
}
