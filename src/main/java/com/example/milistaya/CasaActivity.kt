/*
 * Starts an edge-to-edge activity whose entire screen is the Compose content returned by
 * CasaThemedContent.content().
 */
package com.example.milistaya

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class CasaActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            CasaThemedContent.content()
        }
    }
}
