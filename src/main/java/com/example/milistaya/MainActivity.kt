/*
 * Starts the app by setting its Compose content to MainActivityContent.themed, which hosts the
 * login screen.
 */
package com.example.milistaya

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/** Login with Google (LoginScreen). */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = MainActivityContent.themed)
    }
}
