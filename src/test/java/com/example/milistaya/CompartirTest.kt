/*
 * Robolectric and Compose tests of sharing a list by email, removing a member, and writing and
 * deleting comments on a list. Each test starts from preparar's state, drives the screens through
 * the shared helpers, then reads Firestore back to check what was stored. abrirLista must run
 * first in a test, since the share dialog, the members dialog and the comments live on the opened
 * list's screen.
 */
package com.example.milistaya

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CompartirTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun terminar() = cerrar()

    private lateinit var db: FirebaseFirestore

    @Before
    fun preparar() {
        reiniciar()
        // Beto signs in first so that his usuarios profile exists and can be found by email; Ana
        // signs in last, so every screen runs as her, the owner and only member of l1.
        db = iniciarSesion("beto", "Beto")
        db = iniciarSesion("ana", "Ana")
        guardar(db, "listas", "l1", Lista("l1", "Compra", propietarioId = "ana", miembros = listOf("ana")))
    }

    private fun abrirLista(): ActivityScenario<CasaActivity> {
        val casa = abrir(CasaActivity::class.java)
        rule.onNodeWithText("Compra").performClick()
        return casa
    }

    /**
     * Reads the stored list back; the !! fails the test if the document is gone.
     */
    private fun miembros() = documento(db, "listas", "l1").toObject(Lista::class.java)!!.miembros

    private fun compartirCon(email: String) {
        rule.onNodeWithContentDescription("Compartir").performClick()
        rule.onNode(hasSetTextAction() and hasText("Correo electrónico")).performTextInput(email)
        rule.onNodeWithText("Compartir").performClick()
        // Waits so that the Firestore write and any toast have landed before the caller asserts.
        rule.waitForIdle()
    }

    @Test
    fun compartirPorCorreoYElOtroVeLaLista() {
        val casa = abrirLista()
        compartirCon("beto@correo.es")
        // The new member must be added after the owner.
        assertEquals(listOf("ana", "beto"), miembros())
        casa.close()
        // After switching to Beto, the list appears for him, flagged as shared with him.
        iniciarSesion("beto", "Beto")
        abrir(CasaActivity::class.java)
        rule.onNodeWithText("Compra").assertExists()
        rule.onNodeWithContentDescription("Compartida contigo").assertExists()
    }

    @Test
    fun correoDesconocidoOYaMiembroNoCambianNada() {
        abrirLista()
        compartirCon("nadie@correo.es")
        assertEquals("No hay ningún usuario con ese correo", ShadowToast.getTextOfLatestToast())
        // The unknown address leaves the dialog open, so it is cancelled before the second try
        // with the owner's own address.
        rule.onNodeWithText("Cancelar").performClick()
        compartirCon("ana@correo.es")
        assertEquals("Ese usuario ya es miembro de la lista", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("ana"), miembros())
    }

    @Test
    fun quitarUnMiembroTrasConfirmar() {
        guardar(db, "listas", "l1", Lista("l1", "Compra", propietarioId = "ana", miembros = listOf("ana", "beto")))
        abrirLista()
        // Names come from the usuarios profiles, together with the emoji that iniciarSesion gave
        // each one.
        rule.onNodeWithContentDescription("Usuarios").performClick()
        rule.onNodeWithText("😀 Ana").assertExists()
        rule.onNodeWithText("😀 Beto").assertExists()
        // Limiting the match to the dialog skips delete icons elsewhere on screen; onNode needs
        // exactly one match, so the dialog must offer a single delete button.
        rule.onNode(hasContentDescription("Eliminar") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("¿Eliminar a Beto de la lista?").assertExists()
        rule.onNodeWithText("Eliminar").performClick()
        rule.onNodeWithText("😀 Beto").assertDoesNotExist()
        assertEquals(listOf("ana"), miembros())

        // A direct call with null as its first and last arguments must fail: it toasts the error
        // and leaves the members unchanged.
        eliminarUsuarioDeLista(null, "ana", db, "ana", ApplicationProvider.getApplicationContext(), null)
        assertEquals("No se pudo eliminar el usuario", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("ana"), miembros())
    }

    @Test
    fun escribirYBorrarComentarios() {
        // An existing comment by Beto, dated at the epoch, starts the counter at 1.
        guardar(db, "comentariosLista", "c0", ComentarioLista("c0", "l1", "beto", "Beto", "Falta pan", Date(0)))
        abrirLista()
        // Scrolls the scrollable container until the comment input is composed, so that the
        // comment nodes exist.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Escribe un comentario..."))
        rule.onNodeWithText("Falta pan").assertExists()
        val contador = mutableListOf<TextLayoutResult>()
        // Runs the counter's GetTextLayoutResult action to read the style it was actually laid out
        // with.
        rule.onNodeWithText("1").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(contador)
        assertTrue(contador.single().layoutInput.style.fontSize.value >= 12f)
        // The comment box is the one editable field that does not carry the item field's "Nuevo
        // elemento" text.
        val campo = hasSetTextAction() and !hasText("Nuevo elemento")
        // Sending only spaces must store nothing: after the real comment, the counter reads 2 and
        // Ana owns exactly one comment.
        rule.onNode(campo).performTextInput("   ")
        rule.onNodeWithContentDescription("Enviar comentario").performClick()
        rule.onNode(campo).performTextInput("Ya lo compro yo")
        rule.onNodeWithContentDescription("Enviar comentario").performClick()
        rule.onNodeWithText("Ya lo compro yo").assertExists()
        rule.onNodeWithText("2").assertExists()
        val mios = todos(db, "comentariosLista", ComentarioLista::class.java).filter { it.usuarioId == "ana" }
        assertEquals(listOf("Ana" to "Ya lo compro yo"), mios.map { it.usuarioNombre to it.texto })

        // The last delete icon belongs to the comment just written; the count drops back to 1 and
        // only c0 remains.
        rule.onAllNodesWithContentDescription("Eliminar").onLast().performClick()
        rule.onNodeWithText("Ya lo compro yo").assertDoesNotExist()
        rule.onNodeWithText("1").assertExists()
        assertTrue(todos(db, "comentariosLista", ComentarioLista::class.java).map { it.id } == listOf("c0"))
    }
}
