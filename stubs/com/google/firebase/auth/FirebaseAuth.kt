/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here):
 * only the members MiListaYa calls, in memory. A Google credential is read the way the service
 * reads it: the id token is a JWT whose payload (base64url JSON) names the user (sub, email, name);
 * its signature is not checked. Tasks are the real ones of play-services-tasks.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.Base64

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = try {
        val partes = credential.idToken.orEmpty().split(".")
        require(partes.size == 3) { "The supplied auth credential is malformed" }
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(partes[1])))
        val uid = claims.optString("sub")
        require(uid.isNotEmpty()) { "The supplied auth credential has no subject" }
        val usuario = FirebaseUser(uid, claims.optString("email").ifEmpty { null }, claims.optString("name").ifEmpty { null })
        currentUser = usuario
        Tasks.forResult(AuthResult(usuario))
    } catch (e: IllegalArgumentException) {
        Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", e.message ?: "invalid credential"))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instancia = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instancia
    }
}

class FirebaseUser(val uid: String, val email: String?, val displayName: String?)

class AuthResult(val user: FirebaseUser?)

class AuthCredential internal constructor(val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
