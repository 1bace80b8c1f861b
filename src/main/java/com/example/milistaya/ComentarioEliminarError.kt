/*
 * Error handler that shows a short toast made of a fixed prefix followed by the error text it
 * receives.
 */
package com.example.milistaya

import android.content.Context

class ComentarioEliminarError(
    private val context: Context
) : Function1<String, Unit> {
    override fun invoke(error: String) {
        android.widget.Toast.makeText(
            context,
            "Error al eliminar: $error",
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }
}
