/*
 * Robolectric and Compose tests of a list's items: adding, buying by two users, deleting with
 * confirmation, grouping by recipe, and renaming, recolouring and deleting the list itself.
 * preparar stores list l1, shared by Ana and Beto, with one plain item and two items from the same
 * recipe. Each test then drives the UI or calls the app's functions directly and reads Firestore
 * back. harina and huevos are the same values that get stored, so they compare equal to what is
 * read back.
 */
package com.example.milistaya

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ElementosTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun terminar() = cerrar()

    private lateinit var db: FirebaseFirestore
    private val harina = Elemento("e2", "l1", "Harina", recetaId = "bizcocho", recetaNombre = "Bizcocho")
    private val huevos = Elemento("e3", "l1", "Huevos", recetaId = "bizcocho", recetaNombre = "Bizcocho")

    @Before
    fun preparar() {
        reiniciar()
        db = iniciarSesion("beto", "Beto")
        // Ana signs in last, so the screens run as her; Beto's earlier sign-in gives him a profile
        // for the two-buyer test.
        db = iniciarSesion("ana", "Ana")
        guardar(db, "listas", "l1", Lista("l1", "Compra", propietarioId = "ana", miembros = listOf("ana", "beto")))
        guardar(db, "elementos", "e1", Elemento("e1", "l1", "Pan"))
        guardar(db, "elementos", "e2", harina)
        guardar(db, "elementos", "e3", huevos)
    }

    private fun abrirLista(): ActivityScenario<CasaActivity> {
        val casa = abrir(CasaActivity::class.java)
        rule.onNodeWithText("Compra").performClick()
        return casa
    }

    /**
     * Firestore's toObject gives null for a missing document; callers assert with !!.
     */
    private fun elemento(id: String) = documento(db, "elementos", id).toObject(Elemento::class.java)

    @Test
    fun agregarElementoYNombreEnBlancoNoAgrega() {
        abrirLista()
        // Tapping the field focuses it, which brings up its placeholder.
        rule.onNode(hasSetTextAction() and hasText("Nuevo elemento")).performClick()
        rule.onNodeWithText("Ej: Leche").assertExists()
        // Two spaces must not create an item, so the count stays at the three stored by preparar.
        rule.onNode(hasSetTextAction() and hasText("Nuevo elemento")).performTextInput("  ")
        rule.onNodeWithContentDescription("Agregar elemento").performClick()
        rule.waitForIdle()
        assertEquals(3, todos(db, "elementos", Elemento::class.java).size)
        rule.onNode(hasSetTextAction() and hasText("Nuevo elemento")).performTextInput("Leche")
        rule.onNodeWithContentDescription("Agregar elemento").performClick()
        rule.onNodeWithText("Leche").assertExists()
        // Exactly one Leche exists, and it belongs to the open list.
        assertEquals(listOf("l1"), todos(db, "elementos", Elemento::class.java).filter { it.nombre == "Leche" }.map { it.listaId })
    }

    @Test
    fun dosUsuariosCompranElMismoElemento() {
        val casa = abrirLista()
        // hasParent matches nodes directly under the node that carries "Pan"; the first clickable
        // one toggles the purchase.
        rule.onAllNodes(hasClickAction() and hasParent(hasText("Pan"))).onFirst().performClick()
        rule.onNodeWithText("✓ Ana").assertExists()
        casa.close()
        // Beto buys the same item after Ana instead of undoing her mark, so the row then shows a
        // count and both names.
        iniciarSesion("beto", "Beto")
        abrirLista()
        rule.onAllNodes(hasClickAction() and hasParent(hasText("Pan"))).onFirst().performClick()
        rule.onNodeWithText("✓ 2 usuarios").assertExists()
        rule.onNodeWithText("Ana, Beto").assertExists()
        // compradoPor holds the latest buyer, while compradoPorList keeps every buyer in the order
        // they bought.
        val pan = elemento("e1")!!
        assertTrue(pan.comprado)
        assertEquals("Beto", pan.compradoPor!!.usuarioNombre)
        assertEquals(listOf("ana", "beto"), pan.compradoPorList.map { it.usuarioId })
    }

    @Test
    fun borrarElementoPideConfirmacion() {
        abrirLista()
        // The first delete icon belongs to Pan, the first item.
        rule.onAllNodesWithContentDescription("Eliminar").onFirst().performClick()
        rule.onNodeWithText("¿Eliminar elemento?").assertExists()
        rule.onNodeWithText("Cancelar").performClick()
        assertTrue(documento(db, "elementos", "e1").exists())
        rule.onAllNodesWithContentDescription("Eliminar").onFirst().performClick()
        rule.onNodeWithText("Eliminar").performClick()
        rule.onNodeWithText("Pan").assertDoesNotExist()
        assertFalse(documento(db, "elementos", "e1").exists())
    }

    @Test
    fun elementosDeRecetaSeAgrupanYSuCabeceraAbreLaReceta() {
        // agruparElementos yields a Normal entry for each item without a recipe and one
        // HeaderReceta for each recipe id, holding that recipe's items.
        assertEquals(
            listOf(ElementoConTipo.Normal(elemento("e1")!!), ElementoConTipo.HeaderReceta("bizcocho", listOf(harina, huevos))),
            agruparElementos(todos(db, "elementos", Elemento::class.java))
        )
        val otra = Elemento("e4", "l1", "Pasta", recetaId = "macarrones")
        // Items of one recipe are gathered even when another recipe's item sits between them, and
        // headers follow the order in which each recipe first appears: harina, pasta, huevos give
        // bizcocho, then macarrones.
        assertEquals(listOf("bizcocho", "macarrones"), agruparElementos(listOf(harina, otra, huevos)).map { (it as ElementoConTipo.HeaderReceta).recetaId })
        // Stores the recipe that the header points to, then taps the header to reach its detail
        // screen.
        guardar(db, "recetas", "bizcocho", Receta("bizcocho", "Bizcocho", "Esponjoso"))
        abrirLista()
        rule.onNodeWithText("Huevos").assertExists()
        rule.onNodeWithText("Bizcocho").performClick()
        rule.onNodeWithText("Detalle de Receta").assertExists()
    }

    @Test
    fun dejarDeComprarLoQuitaYSinUsuarioNoEscribe() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val ana = FirebaseAuth.getInstance().currentUser
        val usuario = mutableStateOf<Usuario?>(Usuario("ana", "Ana"))
        // ToggleIngredientPurchase returns an action, run at once here, which marks Harina as
        // bought by the given user.
        ToggleIngredientPurchase(db, ana, harina, usuario, context)()
        val comprada = elemento("e2")!!
        assertEquals(listOf("Ana"), comprada.compradoPorList.map(::ItemBuyerNames))
        // Toggling the bought item undoes the purchase completely: the flag is cleared, the latest
        // buyer is null and the buyer list is empty.
        toggleComprado(comprada, ana, context, db, usuario.value)
        val devuelta = elemento("e2")!!
        assertFalse(devuelta.comprado)
        assertNull(devuelta.compradoPor)
        assertTrue(devuelta.compradoPorList.isEmpty())

        // Without a signed-in user the action only toasts, and the stored item stays equal to what
        // was read before.
        ToggleIngredientPurchase(db, null, devuelta, usuario, context)()
        assertEquals("Inicia sesión para marcar elementos", ShadowToast.getTextOfLatestToast())
        assertEquals(devuelta, elemento("e2"))
    }

    @Test
    fun renombrarRecolorearYBorrarLaLista() {
        abrirLista()
        rule.onNodeWithContentDescription("Opciones de lista").performClick()
        rule.onNodeWithText("Renombrar lista").performClick()
        // Saving an empty title is refused with a toast; the dialog stays open, and the empty
        // field is then found by its "Título" label.
        rule.onNode(hasSetTextAction() and hasText("Compra")).performTextClearance()
        rule.onNodeWithText("Guardar").performClick()
        rule.waitForIdle()
        assertEquals("El título no puede estar vacío", ShadowToast.getTextOfLatestToast())
        rule.onNode(hasSetTextAction() and hasText("Título")).performTextInput("Súper")
        rule.onNodeWithText("Guardar").performClick()
        // The new title appears in the list header with the cart emoji and is written to titulo.
        rule.onNodeWithText("🛒 Súper").assertExists()
        assertEquals("Súper", documento(db, "listas", "l1").getString("titulo"))

        rule.onNodeWithContentDescription("Opciones de lista").performClick()
        rule.onNodeWithText("Cambiar color").performClick()
        // Swatches are described by their hex string, which is also what colorHex stores; the
        // picked swatch is marked Seleccionado.
        rule.onNodeWithContentDescription("#2196F3").performClick()
        rule.onNodeWithContentDescription("Seleccionado").assertExists()
        assertEquals("#2196F3", documento(db, "listas", "l1").getString("colorHex"))

        rule.onNodeWithContentDescription("Opciones de lista").performClick()
        // The debug entry writes a single log under TextosScreen that names the items, Harina
        // among them.
        rule.onNodeWithText("Debug elementos").performClick()
        assertTrue(ShadowLog.getLogsForTag("TextosScreen").single().msg.contains("Harina"))

        rule.onNodeWithContentDescription("Opciones de lista").performClick()
        // After confirmation, deleting the list returns to the lists overview and removes both the
        // list document and all of its items.
        rule.onNodeWithText("Eliminar lista").performClick()
        rule.onNodeWithText("¿Eliminar lista completa?").assertExists()
        rule.onNodeWithText("Eliminar").performClick()
        rule.onNodeWithText("Tus Listas").assertExists()
        assertFalse(documento(db, "listas", "l1").exists())
        assertTrue(todos(db, "elementos", Elemento::class.java).isEmpty())
    }
}
