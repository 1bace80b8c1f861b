/*
 * Turns a per-color content-type function into one taking a list index.
 */
package com.example.milistaya

class ColorListContentType(
    private val contentType: (ColorOption) -> Any?,
    private val items: List<ColorOption>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
