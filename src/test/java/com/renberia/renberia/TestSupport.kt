package com.renberia.renberia

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** Runs what the stand-ins and the app have posted to the main looper (Task and snapshot callbacks). */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Registers and signs in a new user (the Auth stand-in keeps its users for the whole run). */
fun signInNewUser(): String {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("user-${UUID.randomUUID()}@test.mx", "secreto123")
    idle()
    return FirebaseAuth.getInstance().currentUser!!.uid
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
