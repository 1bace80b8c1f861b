/*
 * A function object that ignores any item and always returns null.
 */
package com.example.milistaya

object NullItemKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
