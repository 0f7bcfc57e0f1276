package com.renberia.renberia

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.renberia.stubs.ShadowPlacesGeocoder
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Runs what the stand-ins and the app have posted to the main looper (Task and snapshot callbacks). */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles until [done] holds (at most 10 s): the geocoder runs on a background thread and posts back. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    idle()
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        idle()
    }
}

/** Registers and signs in a new user (the Auth stand-in keeps its users for the whole run). */
fun signInNewUser(): String {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("user-${UUID.randomUUID()}@test.mx", "secreto123")
    idle()
    return FirebaseAuth.getInstance().currentUser!!.uid
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/**
 * The geocoder on a slow network: after [holdReplies], a lookup by name waits until [reply] opens
 * (at most 5 s), then answers from the places as usual and sets [answered].
 */
@Implements(Geocoder::class)
class ShadowSlowGeocoder : ShadowPlacesGeocoder() {
    @Implementation
    override fun getFromLocationName(locationName: String, maxResults: Int): List<Address> {
        reply.await(5, TimeUnit.SECONDS)
        return super.getFromLocationName(locationName, maxResults).also { answered = true }
    }

    companion object {
        var reply = CountDownLatch(0)
        @Volatile var answered = false

        fun holdReplies() {
            reply = CountDownLatch(1)
            answered = false
        }
    }
}
