/*
 * A single Robolectric test of the profile tab. It checks that the tab shows ana's stored name,
 * email and emoji. It then checks that an emptied name is refused and that a new name and emoji
 * are saved. Each step compares the screen with the usuarios/ana document read through the handle
 * returned by iniciarSesion.
 */
package com.example.milistaya

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PerfilTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun terminar() = cerrar()

    @Test
    fun verYEditarElPerfilSinNombreVacio() {
        // The reset happens inside the test because this class has no @Before.
        reiniciar()
        val db = iniciarSesion("ana", "Ana")
        abrir(CasaActivity::class.java)
        rule.onNodeWithText("Perfil").performClick()
        rule.onNodeWithText("Ana").assertExists()
        rule.onNodeWithText("ana@correo.es").assertExists()
        // 😀 is never chosen in this test, so it has to come from the document written by
        // iniciarSesion.
        rule.onNodeWithText("😀").assertExists()

        rule.onNodeWithText("Editar perfil").performClick()
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNodeWithText("Guardar").performClick()
        rule.waitForIdle()
        assertEquals("El nombre no puede estar vacío", ShadowToast.getTextOfLatestToast())
        // The refused save must leave the stored name as Ana.
        assertEquals("Ana", documento(db, "usuarios", "ana").getString("nombre"))

        rule.onNode(hasSetTextAction()).performTextInput("Anita")
        rule.onNodeWithText("Cambiar").performClick()
        rule.onNodeWithText("🐼").performClick()
        // The first scrollable node is scrolled until Guardar is in view, since the button can sit
        // below the emoji choices.
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Guardar"))
        rule.onNodeWithText("Guardar").performClick()
        rule.onNodeWithText("Anita").assertExists()
        rule.onNodeWithText("🐼").assertExists()
        assertEquals(Usuario("ana", "Anita", "ana@correo.es", "🐼"), documento(db, "usuarios", "ana").toObject(Usuario::class.java))
    }
}
