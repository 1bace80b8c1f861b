/*
 * A single walkthrough test chains the app's activities by hand. After each screen it reads the
 * intent the current activity started and launches that intent as a new scenario. pantalla
 * captures each screen as a PNG, and it waits for Compose to be idle first.
 */
package com.example.milistaya

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README: mvn test -Dtest=IniciarApp): launches SplashActivity under Robolectric
 * with nobody signed in and follows the app screen by screen, saving each to target/screens/.
 * Google's account picker is answered with a sample account; a sample recipe is put into the
 * Firestore replacement first, since recipes are server data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class IniciarApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Captures the whole window through PixelCopy, which NATIVE graphics mode lets draw real
     * pixels. The copy completes on the main looper, so idling the looper before compress is what
     * fills the bitmap.
     */
    private fun pantalla(scenario: ActivityScenario<out Activity>, nombre: String) {
        rule.waitForIdle()
        scenario.onActivity { actividad ->
            val vista = actividad.window.decorView
            val imagen = Bitmap.createBitmap(vista.width, vista.height, Bitmap.Config.ARGB_8888)
            PixelCopy.request(actividad.window, imagen, {}, Handler(Looper.getMainLooper()))
            shadowOf(Looper.getMainLooper()).idle()
            // Creates target/screens on the first capture; a capture with the same name overwrites
            // the file from the previous run.
            val archivo = File("target/screens/$nombre.png").apply { parentFile!!.mkdirs() }
            archivo.outputStream().use { imagen.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("pantalla: ${archivo.path}")
        }
    }

    @Test
    fun iniciar() {
        reiniciar()
        guardar(FirebaseFirestore.getInstance(), "recetas", "sopa", Receta(
            "sopa", "Sopa de verduras", "Caliente y ligera", "sopa",
            listOf("Zanahoria", "Puerro", "Patata"), listOf("Pela las verduras.", "Córtalas en dados.", "Cuécelas 30 minutos.")
        ))
        val splash = ActivityScenario.launch(SplashActivity::class.java)
        pantalla(splash, "1-splash")
        // Moves Compose's test clock 2000 ms ahead; siguiente then needs the splash to have
        // started its next activity, or its !! fails.
        rule.mainClock.advanceTimeBy(2000)
        val login = ActivityScenario.launch<MainActivity>(siguiente(splash))
        pantalla(login, "2-login")
        rule.onNodeWithText("Iniciar sesión con Google").performClick()
        // Replies with RESULT_OK and puts the account under the googleSignInAccount extra.
        responderSelector(login, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", cuentaGoogle("demo", "demo@correo.es", "Demo")))
        // Sign-in must have started the registration form, which is launched here while the login
        // scenario is closed.
        val formulario = ActivityScenario.launch<FormularioUsuario>(siguiente(login))
        login.close()
        // The form must show exactly one editable field, since onNode rejects several matches; the
        // field is cleared before the name is typed.
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("Demo Lista")
        pantalla(formulario, "3-registro")
        rule.onNodeWithText("Guardar").performClick()
        val casa = ActivityScenario.launch<CasaActivity>(siguiente(formulario))
        formulario.close()
        pantalla(casa, "4-inicio")
        // Tab i is saved as 5 + i, so Listas, Recetas and Perfil become 5-listas, 6-recetas and
        // 7-perfil.
        listOf("Listas", "Recetas", "Perfil").forEachIndexed { i, pestaña ->
            rule.onNodeWithText(pestaña).performClick()
            pantalla(casa, "${5 + i}-${pestaña.lowercase()}")
        }
    }
}
