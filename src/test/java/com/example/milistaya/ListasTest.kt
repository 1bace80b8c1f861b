/*
 * Robolectric tests of CasaActivity's list screens: switching tabs, which lists a user sees,
 * creating a list and refusing a blank title. Before each test the state is reset and ana is
 * signed in. The FirebaseFirestore handle returned by iniciarSesion is kept in db. It is used to
 * seed documents before an activity opens and to read back what the UI wrote.
 */
package com.example.milistaya

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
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

@RunWith(RobolectricTestRunner::class)
class ListasTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun terminar() = cerrar()

    private lateinit var db: FirebaseFirestore

    @Before
    fun preparar() {
        reiniciar()
        db = iniciarSesion("ana", "Ana")
    }

    @Test
    fun pestañasCambianDePantallaYSinListasSeAvisa() {
        // Only a recipe is seeded and no list, so both list tabs must show the empty message while
        // the Recetas tab still has an entry.
        guardar(db, "recetas", "sopa", Receta("sopa", "Sopa de verduras"))
        abrir(CasaActivity::class.java)
        // Inicio and Listas show the same empty message, so the headings "Tus Listas" and "Mis
        // Listas" are what prove that the tab actually changed.
        rule.onNodeWithText("Tus Listas").assertExists()
        rule.onNodeWithText("No tienes listas aún").assertExists()
        rule.onNodeWithText("Listas").performClick()
        rule.onNodeWithText("Mis Listas").assertExists()
        rule.onNodeWithText("No tienes listas aún").assertExists()
        rule.onNodeWithText("Recetas").performClick()
        rule.onNodeWithText("Sopa de verduras").assertExists()
        rule.onNodeWithText("Perfil").performClick()
        // The email is never typed in this test, so it must come from what iniciarSesion stored
        // for ana.
        rule.onNodeWithText("ana@correo.es").assertExists()
        rule.onNodeWithText("Inicio").performClick()
        rule.onNodeWithText("Tus Listas").assertExists()
    }

    @Test
    fun inicioYMisListasMuestranLasListasDelUsuarioConSusElementos() {
        // The three lists cover the visibility cases. l1 is owned by ana, l2 is owned by beto with
        // ana as a member, and l3 belongs to beto alone and must stay hidden even though it has an
        // element.
        guardar(db, "listas", "l1", Lista("l1", "Compra", propietarioId = "ana", miembros = listOf("ana")))
        guardar(db, "listas", "l2", Lista("l2", "Fiesta", propietarioId = "beto", miembros = listOf("beto", "ana")))
        guardar(db, "listas", "l3", Lista("l3", "Privada", propietarioId = "beto", miembros = listOf("beto")))
        // Counts follow listaId. l1 has e1 and e2, giving "2 elementos". l2 has none, giving "0
        // elementos". e3 belongs to the hidden l3 and must not be counted.
        guardar(db, "elementos", "e1", Elemento("e1", "l1", "Pan"))
        guardar(db, "elementos", "e2", Elemento("e2", "l1", "Leche"))
        guardar(db, "elementos", "e3", Elemento("e3", "l3", "Globos"))
        abrir(CasaActivity::class.java)
        for (pestaña in listOf("Inicio", "Listas")) {
            rule.onNodeWithText(pestaña).performClick()
            rule.onNodeWithText("Compra").assertExists()
            rule.onNodeWithText("2 elementos").assertExists()
            rule.onNodeWithText("Fiesta").assertExists()
            rule.onNodeWithText("0 elementos").assertExists()
            rule.onNodeWithText("Privada").assertDoesNotExist()
            // Only l2 is shared with ana, so exactly one node may carry this description on each
            // tab; her own list carries none.
            assertEquals(1, rule.onAllNodesWithContentDescription("Compartida contigo").fetchSemanticsNodes().size)
        }
        rule.onNodeWithText("Compra").performClick()
        // The opened list shows its title with an emoji in front, followed by its elements.
        rule.onNodeWithText("🛒 Compra").assertExists()
        rule.onNodeWithText("Leche").assertExists()
    }

    @Test
    fun crearListaLaGuardaYLaAbre() {
        abrir(CasaActivity::class.java)
        rule.onNodeWithText("Crear nueva lista").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Cena")
        // The colour and the emoji are picked by content description, not by visible text.
        rule.onNodeWithContentDescription("Azul").performClick()
        rule.onNodeWithContentDescription("Verdura").performClick()
        rule.onNodeWithText("Crear").performClick()
        rule.onNodeWithText("🥦 Cena").assertExists()
        // single() fails the test if the taps stored no list or more than one.
        val lista = todos(db, "listas", Lista::class.java).single()
        // The id is generated, so it is taken from the stored list. The other fields follow the
        // positional order: title, the hex of Azul, the emoji of Verdura, owner ana and members
        // [ana].
        assertEquals(Lista(lista.id, "Cena", "#2196F3", "🥦", "ana", listOf("ana")), lista)
    }

    @Test
    fun tituloVacioNoCreaLista() {
        abrir(CasaActivity::class.java)
        rule.onNodeWithText("Crear nueva lista").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("  ")
        rule.onNodeWithText("Crear").performClick()
        rule.waitForIdle()
        assertEquals("El título no puede estar vacío", ShadowToast.getTextOfLatestToast())
        assertTrue(todos(db, "listas", Lista::class.java).isEmpty())
        // The "Nueva lista" dialog must stay open after the refusal.
        rule.onNodeWithText("Nueva lista").assertExists()
    }
}
