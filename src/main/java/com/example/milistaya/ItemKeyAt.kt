package com.example.milistaya

/**
 * Clave del item en la posición dada
 */
class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    /**
     * Any index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int) = key(items[index])
}
