/*
 * Renders the name section of the profile editor: a title, an 8 dp gap and a single-line text
 * field bound to a MutableState<String> supplied by the caller. The field shows
 * nombreEditado.value and writes every edit back into it, so the caller's state is the only place
 * the edited name lives.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Clase para el item del nombre en editar perfil
 */
class EditarPerfilNombreItem(
    private val nombreEditado: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "Nombre",
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(8.dp))
            // The onValueChange write is what makes typing visible, because the field displays
            // nothing but nombreEditado.value, so without it the text would stay unchanged.
            OutlinedTextField(
                value = nombreEditado.value,
                onValueChange = { nuevoNombre -> nombreEditado.value = nuevoNombre },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Tu nombre") },
                singleLine = true
            )
        }
    }
}
