/*
 * A function object that returns null for any item, null included.
 */
package com.example.milistaya

object NullKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
