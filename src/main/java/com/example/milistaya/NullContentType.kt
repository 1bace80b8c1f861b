/*
 * A content-type function that returns null for every item, ignoring its argument.
 */
package com.example.milistaya

object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
