package com.example.milistaya

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** An id token as Google sends it: a JWT whose payload names the user. */
fun tokenGoogle(uid: String, email: String, nombre: String): String {
    val codificar = { texto: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(texto.toByteArray()) }
    return codificar("""{"alg":"RS256"}""") + "." +
        codificar(JSONObject(mapOf("sub" to uid, "email" to email, "name" to nombre)).toString()) + ".firma"
}

/**
 * A GoogleSignInAccount as Google Play services would send it, built from its Parcel wire format
 * (SafeParcelable field ids of GoogleSignInAccount).
 */
fun cuentaGoogle(uid: String, email: String, nombre: String): GoogleSignInAccount {
    val p = Parcel.obtain()
    try {
        val header = SafeParcelWriter.beginObjectHeader(p)
        SafeParcelWriter.writeInt(p, 1, 3)
        SafeParcelWriter.writeString(p, 2, uid, false)
        SafeParcelWriter.writeString(p, 3, tokenGoogle(uid, email, nombre), false)
        SafeParcelWriter.writeString(p, 4, email, false)
        SafeParcelWriter.writeString(p, 5, nombre, false)
        SafeParcelWriter.writeLong(p, 8, System.currentTimeMillis() / 1000 + 3600)
        SafeParcelWriter.writeString(p, 9, uid, false)
        SafeParcelWriter.writeTypedList(p, 10, emptyList<Scope>(), false)
        SafeParcelWriter.finishObjectHeader(p, header)
        p.setDataPosition(0)
        return GoogleSignInAccount.CREATOR.createFromParcel(p)
    } finally {
        p.recycle()
    }
}

private val abiertas = mutableListOf<ActivityScenario<*>>()

/** Launches the activity as Android would; cerrar() closes every activity a test opened. */
fun <A : Activity> abrir(intent: Intent): ActivityScenario<A> = ActivityScenario.launch<A>(intent).also { abiertas += it }

fun <A : Activity> abrir(clase: Class<A>): ActivityScenario<A> = ActivityScenario.launch(clase).also { abiertas += it }

fun cerrar() {
    abiertas.forEach { runCatching { it.close() } }
    abiertas.clear()
}

/** Nobody signed in and an empty database. */
fun reiniciar() {
    FirebaseAuth.getInstance().signOut()
    FirebaseFirestore.getInstance().terminate()
}

/** Signs the user in through the app's Firebase Auth; a registered user also gets usuarios/{uid}. */
fun iniciarSesion(uid: String, nombre: String, registrado: Boolean = true): FirebaseFirestore {
    FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(tokenGoogle(uid, "$uid@correo.es", nombre), null))
    val db = FirebaseFirestore.getInstance()
    if (registrado) db.collection("usuarios").document(uid).set(Usuario(uid, nombre, "$uid@correo.es", "😀"))
    return db
}

fun guardar(db: FirebaseFirestore, coleccion: String, id: String, valor: Any) = db.collection(coleccion).document(id).set(valor)

fun documento(db: FirebaseFirestore, coleccion: String, id: String) = db.collection(coleccion).document(id).get().result

fun <T> todos(db: FirebaseFirestore, coleccion: String, clase: Class<T>): List<T> = db.collection(coleccion).get().result.toObjects(clase)

/** Plays Google's account picker: answers the sign-in activity that the login started. */
fun responderSelector(login: ActivityScenario<out Activity>, resultado: Int, datos: Intent) = login.onActivity { actividad ->
    val pedido = shadowOf(actividad).nextStartedActivityForResult
    check(shadowOf(actividad).nextStartedActivity == pedido.intent)
    shadowOf(actividad).receiveResult(pedido.intent, resultado, datos)
}

/** The activity that the scenario's activity started last, as Android would hand it on. */
fun siguiente(scenario: ActivityScenario<out Activity>): Intent {
    shadowOf(Looper.getMainLooper()).idle()
    var intent: Intent? = null
    scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
    return intent!!
}
