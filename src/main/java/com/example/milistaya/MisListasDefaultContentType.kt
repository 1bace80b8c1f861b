/*
 * Default content-type function that returns null for any item.
 */
package com.example.milistaya

object MisListasDefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
