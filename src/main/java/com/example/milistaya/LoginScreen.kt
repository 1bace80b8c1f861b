/*
 * Runs Google sign-in and hands the resulting id token to Firebase Auth. The button builds sign-in
 * options that request an id token for the web client id plus the email, then launches the Google
 * sign-in intent through an activity-result launcher. The launcher's callback extracts the account
 * and calls iniciarSesionConGoogle. That function signs in to Firebase, reads the user's profile
 * document, opens CasaActivity or FormularioUsuario, and finishes the current activity.
 */
package com.example.milistaya

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore

@Composable
fun LoginScreen() {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { resultado ->
        try {
            // getResult throws ApiException when sign-in fails or is cancelled, and the catch
            // below handles it.
            val cuenta = GoogleSignIn.getSignedInAccountFromIntent(resultado.data).getResult(ApiException::class.java)
            iniciarSesionConGoogle(context, cuenta.idToken)
        } catch (e: ApiException) {
            // Cancellation gets its own message. Any other failure shows its numeric status code.
            toast(context, if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) "Inicio de sesión cancelado" else "Error al iniciar sesión (${e.statusCode})")
        }
    }
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.milistalogin), contentDescription = "MiListaYa", modifier = Modifier.size(220.dp))
        Spacer(Modifier.height(32.dp))
        // Requesting an id token for default_web_client_id is what gives the account a token that
        // Firebase can exchange for a credential.
        Button(onClick = {
            val opciones = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            launcher.launch(GoogleSignIn.getClient(context, opciones).signInIntent)
        }, content = MainActivityContent.googleButtonLabel)
    }
}

/** Signs in to Firebase with the Google id token; a known user goes home, a new one registers. */
fun iniciarSesionConGoogle(context: Context, idToken: String?) {
    // The credential is built from the id token alone, with a null access token.
    FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
        .onSuccessTask { FirebaseFirestore.getInstance().collection("usuarios").document(it.user!!.uid).get() }
        .addOnSuccessListener { usuario ->
            val destino = if (usuario.exists()) CasaActivity::class.java else FormularioUsuario::class.java
            context.startActivity(Intent(context, destino))
            (context as? Activity)?.finish()
        }
        .addOnFailureListener { toast(context, "Error al iniciar sesión: ${it.message}") }
}
