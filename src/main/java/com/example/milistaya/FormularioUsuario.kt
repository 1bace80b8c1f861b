/*
 * Activity showing the user form screen, drawn edge to edge.
 */
package com.example.milistaya

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class FormularioUsuario : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Skipping the super call makes Android throw when the activity starts.
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            FormularioUsuarioScreen()
        }
    }
}
