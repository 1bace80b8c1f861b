package com.example.milistaya

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.milistaya.ui.theme.MiListaYaTheme

object `ComposableSingletons$SplashActivityKt` {
    /**
     * lambda_2 reads this var on every run, so reassigning it changes the splash content.
     */
    internal var lambda_1: @Composable () -> Unit = {
        SplashScreen()
    }

    // Full-screen surface with the theme background hosting the splash screen
    internal var lambda_2: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = lambda_1
        )
    }

    /**
     * The theme is outermost so the surface's background color is resolved inside MiListaYaTheme.
     */
    internal var lambda_3: @Composable () -> Unit = {
        MiListaYaTheme(content = lambda_2)
    }
}
