/*
 * Content-type function that returns null for every item, whatever its value.
 */
package com.example.milistaya

object AgregarIngredientesLazyDefaultContentType : Function1<Any, Nothing?> {
    override fun invoke(value: Any): Nothing? = null
}
