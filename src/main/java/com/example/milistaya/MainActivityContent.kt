package com.example.milistaya

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.example.milistaya.ui.theme.MiListaYaTheme

object MainActivityContent {
    internal var surfaceContent: @Composable () -> Unit = {
        LoginScreen()
    }

    /**
     * surfaceContent is read each time this runs rather than captured once, so reassigning it
     * changes what the surface hosts.
     */
    internal var surface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = surfaceContent
        )
    }

    /**
     * The theme wraps the surface so that colorScheme.background is resolved inside
     * MiListaYaTheme.
     */
    internal var themed: @Composable () -> Unit = {
        MiListaYaTheme(content = surface)
    }

    // Label of the Google sign-in button
    internal var googleButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Iniciar sesi\u00f3n con Google", fontSize = 16.sp)
    }

    internal var loginScreen: @Composable () -> Unit = {
        LoginScreen()
    }
}
