/*
 * Maps a list index to the content type of the string there.
 */
package com.example.milistaya

class ItemContentTypeAt(
    private val contentType: (Any) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int) = contentType(items[index])
}
