/*
 * Shows the logo on the splash background color, then, after 1.5 seconds, opens MainActivity when
 * no Firebase user is signed in and CasaActivity otherwise. The LaunchedEffect runs the wait and
 * the navigation once.
 */
package com.example.milistaya

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.delay

/** The logo for a moment, then the login when nobody is signed in, else the home. */
@Composable
fun SplashScreen() {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        // If the composable leaves composition during the 1500 ms wait, the coroutine is cancelled
        // and no activity is started.
        delay(1500)
        // The sign-in check runs after the wait, so it reads the user as it is at that moment.
        val destino = if (FirebaseAuth.getInstance().currentUser == null) MainActivity::class.java else CasaActivity::class.java
        // The hosting activity is finished after the start, so Back does not return to the splash.
        // The as? cast skips finish when the context is not an Activity.
        context.startActivity(Intent(context, destino))
        (context as? Activity)?.finish()
    }
    Box(Modifier.fillMaxSize().background(colorResource(R.color.splash_background)), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.logo), contentDescription = "MiListaYa", modifier = Modifier.size(160.dp))
    }
}
