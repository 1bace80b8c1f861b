/*
 * Turns a per-emoji key function into one taking a grid index.
 */
package com.example.milistaya

class EmojiGridKey(
    private val key: (EmojiOption) -> Any,
    private val items: List<EmojiOption>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any =
        key.invoke(items[index])
}
