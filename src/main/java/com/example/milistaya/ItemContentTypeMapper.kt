package com.example.milistaya

// Maps a grid index to the content type of the item at that index.
class ItemContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must be within items; a null result means no content type.
     */
    override fun invoke(index: Int): Any? {
        return this.contentType.invoke(this.items[index])
    }
}

// Default content type: every item has none.
object NoContentType : (Any?) -> Any? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
