/*
 * Turns a per-emoji content-type function into one taking a grid item index.
 */
package com.example.milistaya

class EmojiGridContentType(
    private val contentType: (EmojiOption) -> Any?,
    private val items: List<EmojiOption>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
