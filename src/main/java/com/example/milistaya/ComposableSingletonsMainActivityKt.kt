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

object `ComposableSingletons$MainActivityKt` {
    internal var lambda_1: @Composable () -> Unit = {
        LoginScreen()
    }

    /**
     * lambda_1 is read each time this runs rather than captured once, so reassigning it changes
     * what the surface hosts.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = lambda_1
        )
    }

    /**
     * The theme wraps the surface so that colorScheme.background is resolved inside
     * MiListaYaTheme.
     */
    internal var lambda_3: @Composable () -> Unit = {
        MiListaYaTheme(content = lambda_2)
    }

    // Label of the Google sign-in button
    internal var lambda_4: @Composable RowScope.() -> Unit = {
        Text("Iniciar sesi\u00f3n con Google", fontSize = 16.sp)
    }

    internal var lambda_5: @Composable () -> Unit = {
        LoginScreen()
    }
}
