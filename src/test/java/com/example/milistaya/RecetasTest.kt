/*
 * Robolectric tests of the recipe screens: likes, comments, adding ingredients to a list, failed
 * loads with retry, an element pointing at a recipe that does not exist, and cooking mode read
 * aloud. Before each test ana is signed in and the store holds the recipe sopa and her list l1.
 * Small helpers open the Recetas tab, scroll the single scrollable node to a text, and read the
 * last spoken text from Robolectric's TextToSpeech shadow. After UI actions, stored state is read
 * again through db, so the assertions check what was written and not only what is displayed.
 */
package com.example.milistaya

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecetasTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun terminar() = cerrar()

    private lateinit var db: FirebaseFirestore
    /**
     * The recipe has two ingredients and three steps. Cooking mode therefore counts "de 3", and
     * the ingredient buttons appear in the order Zanahoria, Puerro.
     */
    private val sopa = Receta(
        "sopa", "Sopa de verduras", "Caliente", "sopa",
        listOf("Zanahoria", "Puerro"), listOf("Pela las verduras", "Córtalas", "Cuécelas")
    )

    @Before
    fun preparar() {
        reiniciar()
        db = iniciarSesion("ana", "Ana")
        guardar(db, "recetas", "sopa", sopa)
        guardar(db, "listas", "l1", Lista("l1", "Compra", propietarioId = "ana", miembros = listOf("ana")))
    }

    /**
     * Reads the stored document again on every call. The !! fails the test if sopa has been
     * deleted.
     */
    private fun receta() = documento(db, "recetas", "sopa").toObject(Receta::class.java)!!

    private fun abrirRecetas() {
        abrir(CasaActivity::class.java)
        rule.onNodeWithText("Recetas").performClick()
    }

    /**
     * onNode requires exactly one scrollable node, so this fails when a screen has none or
     * several.
     */
    private fun irA(texto: String) = rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(texto))

    private fun ultimaVoz(): String {
        rule.waitForIdle()
        // Takes the most recent TextToSpeech instance, so it only works once the screen has
        // created one.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
    }

    @Test
    fun meGustaYQuitarlo() {
        abrirRecetas()
        rule.onNodeWithContentDescription("Me gusta").performClick()
        // One like shows the count 1 and stores ana's uid in likes. Removing it must leave an
        // empty list, not a missing field.
        rule.onNodeWithText("1").assertExists()
        assertEquals(listOf("ana"), receta().likes)
        rule.onNodeWithContentDescription("Ya no me gusta").performClick()
        rule.onNodeWithContentDescription("Me gusta").assertExists()
        assertEquals(emptyList<String>(), receta().likes)
    }

    @Test
    fun cargaFallidaSeReintentaYMeGustaFallidoAvisa() {
        // With the network off, reads fail with UNAVAILABLE, so the recipe list must show its load
        // error and a retry button.
        db.disableNetwork()
        abrirRecetas()
        rule.onNodeWithText("Error al cargar las recetas", substring = true).assertExists()
        db.enableNetwork()
        rule.onNodeWithText("Reintentar").performClick()
        rule.onNodeWithText("Sopa de verduras").assertExists()
        rule.onNodeWithText("Reintentar").assertDoesNotExist()

        // The recipe is deleted under the screen, so the like update hits a missing document and
        // must surface its error message.
        db.collection("recetas").document("sopa").delete()
        rule.onNodeWithContentDescription("Me gusta").performClick()
        rule.onNodeWithText("Error al actualizar el me gusta", substring = true).assertExists()
    }

    @Test
    fun comentarYBorrarComentario() {
        abrirRecetas()
        rule.onNodeWithContentDescription("Comentarios").performClick()
        // A comment made only of spaces must store nothing.
        rule.onNode(hasSetTextAction()).performTextInput("  ")
        rule.onNodeWithContentDescription("Enviar comentario").performClick()
        rule.waitForIdle()
        assertTrue(todos(db, "comentarios", Comentario::class.java).isEmpty())
        rule.onNode(hasSetTextAction()).performTextInput("Muy rica")
        rule.onNodeWithContentDescription("Enviar comentario").performClick()
        rule.onNodeWithText("Muy rica").assertExists()
        // The comment records the author's stored name "Ana", not the uid, together with the
        // recipe id, and raises comentariosCount from 0 to 1.
        assertEquals(listOf("Ana" to "sopa"), todos(db, "comentarios", Comentario::class.java).map { it.usuarioNombre to it.recetaId })
        assertEquals(1, receta().comentariosCount)

        // A long press opens the comment's action dialog. Deleting removes the document and brings
        // comentariosCount back to 0.
        rule.onNodeWithText("Muy rica").performTouchInput { longClick() }
        rule.onNodeWithText("¿Qué deseas hacer con este comentario?").assertExists()
        rule.onNodeWithText("Eliminar").performClick()
        rule.onNodeWithText("Muy rica").assertDoesNotExist()
        assertTrue(todos(db, "comentarios", Comentario::class.java).isEmpty())
        assertEquals(0, receta().comentariosCount)
    }

    @Test
    fun agregarIngredientesAUnaListaYEscucharLaReceta() {
        abrirRecetas()
        rule.onNodeWithText("Ver receta").performClick()
        rule.onNodeWithText("Detalle de Receta").assertExists()
        // Zanahoria is the first ingredient, so the first "Agregar a lista" button belongs to it
        // once it has been scrolled into view.
        irA("• Zanahoria")
        rule.onAllNodesWithContentDescription("Agregar a lista").onFirst().performClick()
        rule.onNodeWithText("Compra").performClick()
        rule.waitForIdle()
        assertEquals("Ingrediente agregado a la lista", ShadowToast.getTextOfLatestToast())
        val unaVez = todos(db, "elementos", Elemento::class.java).single()
        // An element added from a recipe keeps the list id, the ingredient name and both the id
        // and name of its recipe.
        assertEquals(listOf("l1", "Zanahoria", "sopa", "Sopa de verduras"), listOf(unaVez.listaId, unaVez.nombre, unaVez.recetaId, unaVez.recetaNombre))

        irA("AÑADIR LISTA DE LA COMPRA")
        rule.onNodeWithText("AÑADIR LISTA DE LA COMPRA").performClick()
        // In this dialog the list appears as "🛒 Compra", while the per-ingredient picker showed
        // plain "Compra".
        rule.onNodeWithText("🛒 Compra").performClick()
        rule.waitForIdle()
        // Adding the whole recipe does not skip ingredients already in the list. Zanahoria is
        // stored a second time, so the sorted names are Puerro, Zanahoria, Zanahoria.
        assertEquals(listOf("Puerro", "Zanahoria", "Zanahoria"), todos(db, "elementos", Elemento::class.java).filter { it.recetaId == "sopa" }.map { it.nombre }.sorted())

        irA("Escuchar receta")
        rule.onNodeWithText("Escuchar receta").performClick()
        // The spoken text must begin with the recipe title.
        assertTrue(ultimaVoz().startsWith("Sopa de verduras"))

        rule.onNodeWithText("Inicio").performClick()
        rule.onNodeWithText("Compra").performClick()
        // Inside the list, elements show the name of the recipe they came from.
        rule.onNodeWithText("Sopa de verduras").assertExists()
    }

    @Test
    fun recetaDesconocidaSeReintenta() {
        // e1 points at a recipe id that has no document, so tapping its recipe name must show the
        // not-found message.
        guardar(db, "elementos", "e1", Elemento("e1", "l1", "Arroz", recetaId = "paella", recetaNombre = "Paella"))
        abrir(CasaActivity::class.java)
        rule.onNodeWithText("Compra").performClick()
        rule.onNodeWithText("Paella").performClick()
        rule.onNodeWithText("No se encontró la receta").assertExists()
        guardar(db, "recetas", "paella", Receta("paella", "Paella valenciana"))
        // The retry must read the store again, because the recipe saved just before now exists.
        rule.onNodeWithText("Reintentar").performClick()
        rule.onNodeWithText("Paella valenciana").assertExists()
    }

    @Test
    fun modoCocinaPasoAPasoEnVozAlta() {
        abrirRecetas()
        rule.onNodeWithText("Ver receta").performClick()
        irA("INICIAR RECETA")
        rule.onNodeWithText("INICIAR RECETA").performClick()
        rule.onNodeWithText("Paso 1 de 3").assertExists()
        // Starting the recipe speaks step 1 straight away. "Anterior" is disabled on the first
        // step and "Siguiente" on the last.
        assertEquals("Pela las verduras", ultimaVoz())
        rule.onNodeWithContentDescription("Anterior").assertIsNotEnabled()
        rule.onNodeWithContentDescription("Siguiente").performClick()
        assertEquals("Córtalas", ultimaVoz())
        rule.onNodeWithContentDescription("Siguiente").performClick()
        rule.onNodeWithText("Paso 3 de 3").assertExists()
        rule.onNodeWithContentDescription("Siguiente").assertIsNotEnabled()
        rule.onNodeWithContentDescription("Anterior").performClick()
        rule.onNodeWithText("Córtalas").assertExists()
        // Going back already spoke "Córtalas". Clearing it first makes the last assertion prove
        // that "Repetir paso" spoke the step again.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText()
        rule.onNodeWithText("Repetir paso").performClick()
        assertEquals("Córtalas", ultimaVoz())
    }
}
