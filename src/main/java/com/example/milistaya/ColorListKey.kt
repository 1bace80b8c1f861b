/*
 * Turns a per-color key function into one taking a list index.
 */
package com.example.milistaya

class ColorListKey(
    private val key: (ColorOption) -> Any,
    private val items: List<ColorOption>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any =
        key.invoke(items[index])
}
