package com.example.milistaya

// Maps a grid index to the key of the item at that index.
class ItemKeyMapper(
    private val keyFactory: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * keyFactory gets the item, not the index; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any {
        return this.keyFactory.invoke(this.items[index])
    }
}
