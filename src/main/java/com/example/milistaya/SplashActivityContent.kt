package com.example.milistaya

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.milistaya.ui.theme.MiListaYaTheme

object SplashActivityContent {
    /**
     * surface reads this var on every run, so reassigning it changes the splash content.
     */
    internal var surfaceContent: @Composable () -> Unit = {
        SplashScreen()
    }

    // Full-screen surface with the theme background hosting the splash screen
    internal var surface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = surfaceContent
        )
    }

    /**
     * The theme is outermost so the surface's background color is resolved inside MiListaYaTheme.
     */
    internal var themed: @Composable () -> Unit = {
        MiListaYaTheme(content = surface)
    }
}
