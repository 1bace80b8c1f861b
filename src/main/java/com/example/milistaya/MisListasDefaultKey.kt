package com.example.milistaya

object MisListasDefaultKey : (Any?) -> Any? {
    /**
     * Gives null for any input; the argument is never read.
     */
    override fun invoke(index: Any?): Any? = null
}
