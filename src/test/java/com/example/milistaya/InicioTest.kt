/*
 * Robolectric tests of the entry flow: routing from the splash screen, Google sign-in, first-time
 * registration and a cancelled sign-in. Every test begins with reiniciar() and ends with cerrar().
 * Navigation is checked by reading the Intent an activity started with siguiente and comparing its
 * target class name. That same Intent is then opened with abrir, so the next screen can be driven
 * by the test. Sign-in results go back to MainActivity through responderSelector, and Firebase
 * state is then read with FirebaseAuth.getInstance().
 */
package com.example.milistaya

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InicioTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun terminar() = cerrar()

    @Before
    fun limpiar() = reiniciar()

    private fun desdeSplash(): Intent {
        val splash = abrir(SplashActivity::class.java)
        // Moves the Compose main clock 2000 ms ahead so that a splash delay of up to that length
        // has run out before the started activity is read.
        rule.mainClock.advanceTimeBy(2000)
        return siguiente(splash)
    }

    /** Login: taps the Google button and answers the account picker as Play services would. */
    private fun iniciarConGoogle(resultado: Int, datos: Intent): ActivityScenario<MainActivity> {
        val login = abrir(MainActivity::class.java)
        rule.onNodeWithText("Iniciar sesión con Google").performClick()
        responderSelector(login, resultado, datos)
        // Waits until the sign-in result has been handled, so any toast or started activity is in
        // place before callers inspect it.
        rule.waitForIdle()
        return login
    }

    @Test
    fun splashAbreLoginSinUsuarioYCasaConUsuario() {
        val login = desdeSplash()
        // The component!! throws a null-pointer error and fails the test if the splash started an
        // intent with no explicit target.
        assertEquals(MainActivity::class.java.name, login.component!!.className)
        abrir<MainActivity>(login)
        rule.onNodeWithText("Iniciar sesión con Google").assertExists()

        // After iniciarSesion, the same splash path must route to CasaActivity instead of the
        // login screen.
        iniciarSesion("ana", "Ana")
        assertEquals(CasaActivity::class.java.name, desdeSplash().component!!.className)
    }

    @Test
    fun usuarioNuevoSeRegistraYUsuarioConocidoEntraDirecto() {
        // Signs in a Google account for which the test has written no usuarios document, and
        // expects the login to route to the registration form.
        val login = iniciarConGoogle(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", cuentaGoogle("luis", "luis@correo.es", "Luis")))
        val formulario = siguiente(login)
        assertEquals(FormularioUsuario::class.java.name, formulario.component!!.className)
        // The Firebase uid must equal the id given to cuentaGoogle, and the user document is read
        // under that same id.
        assertEquals("luis", FirebaseAuth.getInstance().currentUser!!.uid)

        val registro = abrir<FormularioUsuario>(formulario)
        // The field is cleared first because performTextInput adds to whatever text is already
        // there. The saved name must be the typed Luisito, not Luis from the Google account.
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("Luisito")
        rule.onNodeWithText("🍕").performClick()
        rule.onNodeWithText("Guardar").performClick()
        assertEquals(CasaActivity::class.java.name, siguiente(registro).component!!.className)
        val db = com.google.firebase.firestore.FirebaseFirestore.getInstance()
        // The stored record combines the uid and email from the Google account with the typed name
        // and the 🍕 tapped in the form.
        assertEquals(Usuario("luis", "Luisito", "luis@correo.es", "🍕"), documento(db, "usuarios", "luis").toObject(Usuario::class.java))

        // Both scenarios are closed and Firebase is signed out so the second sign-in starts with
        // nobody signed in. Because usuarios/luis now exists, the same account must go straight to
        // CasaActivity without the form.
        login.close()
        registro.close()
        FirebaseAuth.getInstance().signOut()
        val otraVez = iniciarConGoogle(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", cuentaGoogle("luis", "luis@correo.es", "Luis")))
        assertEquals(CasaActivity::class.java.name, siguiente(otraVez).component!!.className)
    }

    @Test
    fun nombreVacioNoSeGuarda() {
        // eva is signed in with an empty name and registrado = false. The final check expects no
        // usuarios/eva document, so nothing may be written for her beforehand.
        iniciarSesion("eva", "", registrado = false)
        abrir(FormularioUsuario::class.java)
        // A name made only of spaces must be refused like an empty one.
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        rule.onNodeWithText("Guardar").performClick()
        rule.waitForIdle()
        assertEquals("Escribe tu nombre", ShadowToast.getTextOfLatestToast())
        assertFalse(documento(com.google.firebase.firestore.FirebaseFirestore.getInstance(), "usuarios", "eva").exists())
    }

    @Test
    fun inicioCanceladoSeQuedaEnLogin() {
        val login = iniciarConGoogle(Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        assertEquals("Inicio de sesión cancelado", ShadowToast.getTextOfLatestToast())
        // onActivity runs the check on the main thread. A null next started activity means the
        // cancelled result opened no other screen.
        login.onActivity { assertEquals(null, shadowOf(it).nextStartedActivity) }
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }
}
