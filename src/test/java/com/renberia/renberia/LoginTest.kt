/*
 * Exercises the login screen against FirebaseAuth: email registration and sign-in, empty-field
 * checks, password reset, and both outcomes of the Google sign-in result. Each test starts signed
 * out and builds its email from a random UUID, so runs never hit an existing account. type() fills
 * both fields, and click() taps a view and then calls idle(). The following assertions on
 * auth.currentUser, lastToast() and isFinishing therefore see the outcome of the auth call.
 */
package com.renberia.renberia

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * getInstance() returns the default app's shared instance, so sign-ins made by the screen show
     * up in currentUser here.
     */
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun signOut() = auth.signOut()

    /** Opens the login screen the way the home and cart screens do. */
    private fun openLogin(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).setup().get()

    private fun LoginActivity.type(email: String, password: String) {
        findViewById<EditText>(R.id.email_edit_text).setText(email)
        findViewById<EditText>(R.id.password_edit_text).setText(password)
    }

    private fun LoginActivity.click(id: Int) {
        findViewById<android.view.View>(id).performClick()
        idle()
    }

    @Test
    fun registerSignsInThenSignInAgainAfterSignOut() {
        // The random part keeps the address unique per run, so registering never meets an
        // already-used email.
        val email = "ana-${UUID.randomUUID()}@test.mx"
        val register = openLogin()
        register.type(email, "secreto123")
        register.click(R.id.register_button)
        assertEquals(email, auth.currentUser?.email)
        assertEquals("Cuenta creada", lastToast())
        // A successful registration both signs in and closes the screen.
        assertTrue(register.isFinishing)

        auth.signOut()
        val login = openLogin()
        // The spaces around the email are stripped before sign-in; otherwise currentUser's email
        // would not equal the bare address.
        login.type(" $email ", "secreto123")
        login.click(R.id.login_button)
        assertEquals(email, auth.currentUser?.email)
        assertEquals("Bienvenido", lastToast())
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPasswordAndEmptyFieldsAreRefusedAndForgotPasswordSends() {
        val email = "luis-${UUID.randomUUID()}@test.mx"
        // The account is created through the API rather than the screen, then signed out so the
        // screen opens logged out.
        auth.createUserWithEmailAndPassword(email, "secreto123")
        auth.signOut()
        val login = openLogin()

        // An empty password on login and an empty email on register give the same toast, so both
        // buttons check both fields.
        login.type(email, "")
        login.click(R.id.login_button)
        assertEquals("Por favor, ingresa tu correo y contraseña.", lastToast())
        login.type("", "secreto123")
        login.click(R.id.register_button)
        assertEquals("Por favor, ingresa tu correo y contraseña.", lastToast())

        login.type(email, "otra-clave")
        login.click(R.id.login_button)
        // The failure toast is this prefix followed by the error message, and the screen stays
        // open and signed out.
        assertTrue(lastToast()!!.startsWith("Error al iniciar sesión: "))
        assertNull(auth.currentUser)
        assertFalse(login.isFinishing)

        // Reset sends its toast without signing in or closing the screen.
        login.click(R.id.forgot_password_text)
        assertEquals("Te enviamos un correo para restablecer tu contraseña.", lastToast())
        assertNull(auth.currentUser)
        assertFalse(login.isFinishing)
    }

    @Test
    fun googleSignInUsesTheReturnedAccountOrShowsTheError() {
        val login = openLogin()
        // A tap lands on the SignInButton's inner button, which passes it on to the listener.
        login.findViewById<ViewGroup>(R.id.google_signin_button).getChildAt(0).performClick()
        // The tap starts an activity for result with the Google sign-in action; its intent is
        // reused below as the request being answered.
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.action)

        // Cancelled: the result carries no account.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_CANCELED, Intent())
        idle()
        // The toast carries the status code of the failed result.
        assertEquals("Error al iniciar sesión con Google: 12501", lastToast())
        assertNull(auth.currentUser)
        assertFalse(login.isFinishing)

        val email = "eva-${UUID.randomUUID()}@gmail.com"
        // An account built from a bare email is enough for the screen to complete a Firebase
        // sign-in and close.
        val data = Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, GoogleSignInAccount.fromAccount(Account(email, "com.google")))
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
        assertEquals(email, auth.currentUser?.email)
        assertTrue(login.isFinishing)
    }
}
