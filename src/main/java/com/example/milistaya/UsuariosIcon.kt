/*
 * Provides a composable lambda that loads the app's users drawable with painterResource and draws
 * it as a 24 dp icon, announced to accessibility services as "Usuarios".
 */
package com.example.milistaya

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object UsuariosIcon {
  val content: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.users),
      contentDescription = "Usuarios",
      modifier = Modifier.size(24.dp)
    )
  }
}
