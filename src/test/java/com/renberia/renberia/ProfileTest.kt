/*
 * Robolectric tests of ProfileActivity, driven by FirebaseAuth's current user. The first test
 * signs in a fresh user before opening the screen, because the activity reads that user while it
 * is set up. It then checks the greeting, the screens two options start, and that logout signs
 * out, toasts and finishes. The second test opens the screen with nobody signed in and expects it
 * to close at once.
 */
package com.renberia.renberia

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** Opens the profile the way the home screen's profile icon does. */
    private fun openProfile(): ProfileActivity =
        Robolectric.buildActivity(ProfileActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)).setup().get()

    @Test
    fun showsTheUserAndOpensOrdersAndAddressesThenLogsOut() {
        signInNewUser()
        // The email comes from the signed-in user, so the expected greeting tracks the random
        // address signInNewUser made.
        val email = FirebaseAuth.getInstance().currentUser!!.email
        val profile = openProfile()
        assertEquals("¡Hola, $email!", profile.findViewById<TextView>(R.id.welcome_user_text).text.toString())

        // nextStartedActivity hands back the oldest intent not yet read, so each check consumes
        // the one started by the click just before it.
        profile.findViewById<View>(R.id.clickable_pedidos_area).performClick()
        assertEquals(OrderHistoryActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
        profile.findViewById<View>(R.id.option_addresses).performClick()
        assertEquals(AddressesActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)

        profile.findViewById<View>(R.id.logout_button).performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("Sesión cerrada", lastToast())
        assertTrue(profile.isFinishing)
    }

    @Test
    fun closesWhenSignedOut() {
        // Signing out first clears any user an earlier test left signed in.
        FirebaseAuth.getInstance().signOut()
        assertTrue(openProfile().isFinishing)
    }
}
