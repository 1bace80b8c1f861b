/*
 * A callable that writes its fixed color string into shared state each time it is invoked.
 */
package com.example.milistaya

import androidx.compose.runtime.MutableState

class SelectColorAction(
    private val entry: String,
    private val colorSeleccionado: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        colorSeleccionado.value = entry
    }
}
