/*
 * Runs four sign-in paths against the FirebaseAuth instance fetched in onCreate: email and
 * password sign-in, account creation, a password-reset email, and Google sign-in. The two email
 * flows share readCredentials, which checks the fields and shows the warning itself. The Google
 * flow has two halves: the button starts the account picker under RC_SIGN_IN, onActivityResult
 * takes the returned account, and firebaseAuthWithGoogle exchanges its ID token for a Firebase
 * session. Every successful sign-in or registration calls finish(), so the user returns to the
 * screen that opened this one, which reads the new session from FirebaseAuth.
 */
package com.renberia.renberia

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.renberia.renberia.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener is attached, so every click handler below can use it
     * without a null check.
     */
    private lateinit var binding: ActivityLoginBinding
    private lateinit var firebaseAuth: FirebaseAuth

    companion object {
        // Código de solicitud para el resultado del inicio de sesión con Google
        private const val RC_SIGN_IN = 9001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAuth = FirebaseAuth.getInstance()

        setupToolbar()
        setupClickListeners()
    }

    private fun setupToolbar() {
        binding.backButtonLogin.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The cart is reachable without a session; nothing here checks firebaseAuth first.
        binding.cartIconLogin.setOnClickListener {
            val intent = Intent(this, CartActivity::class.java)
            startActivity(intent)
        }
        // Ya estamos en la pantalla de inicio de sesión.
        binding.profileIconLogin.setOnClickListener {
            Toast.makeText(this, "Inicia sesión para ver tu perfil.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupClickListeners() {
        binding.loginButton.setOnClickListener {
            // readCredentials returns null after showing its own toast, and the elvis leaves only
            // this click lambda, so no Firebase call is made with an empty field.
            val (email, password) = readCredentials() ?: return@setOnClickListener
            // The Task completes asynchronously; the listeners run later on the main thread, which
            // lets them show toasts and finish the activity.
            firebaseAuth.signInWithEmailAndPassword(email, password)
                .addOnSuccessListener {
                    Toast.makeText(this, "Bienvenido", Toast.LENGTH_SHORT).show()
                    finish()
                }
                .addOnFailureListener { e ->
                    Toast.makeText(this, "Error al iniciar sesión: ${e.message}", Toast.LENGTH_LONG).show()
                }
        }

        binding.registerButton.setOnClickListener {
            val (email, password) = readCredentials() ?: return@setOnClickListener
            // Crear la cuenta también inicia la sesión del nuevo usuario.
            firebaseAuth.createUserWithEmailAndPassword(email, password)
                .addOnSuccessListener {
                    Toast.makeText(this, "Cuenta creada", Toast.LENGTH_SHORT).show()
                    finish()
                }
                .addOnFailureListener { e ->
                    Toast.makeText(this, "Error al crear la cuenta: ${e.message}", Toast.LENGTH_LONG).show()
                }
        }

        binding.forgotPasswordText.setOnClickListener {
            // Only the email field is read, so a reset can be requested with the password field
            // empty; readCredentials is not used because it would reject that case.
            val email = binding.emailEditText.text?.toString()?.trim() ?: ""
            if (email.isEmpty()) {
                Toast.makeText(this, "Ingresa tu correo para restablecer la contraseña.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            firebaseAuth.sendPasswordResetEmail(email)
                .addOnSuccessListener {
                    Toast.makeText(this, "Te enviamos un correo para restablecer tu contraseña.", Toast.LENGTH_LONG).show()
                }
                .addOnFailureListener { e ->
                    Toast.makeText(this, "Error al enviar el correo: ${e.message}", Toast.LENGTH_LONG).show()
                }
        }

        binding.googleSigninButton.setOnClickListener {
            // requestIdToken with the web client id is what fills account.idToken, which
            // firebaseAuthWithGoogle needs; requestEmail adds the address to the account.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            val googleSignInClient = GoogleSignIn.getClient(this, gso)
            // The picker's answer comes back through onActivityResult, matched by RC_SIGN_IN.
            startActivityForResult(googleSignInClient.signInIntent, RC_SIGN_IN)
        }
    }

    // Correo y contraseña escritos; con alguno vacío avisa y devuelve null.
    private fun readCredentials(): Pair<String, String>? {
        // Both values are trimmed, so spaces at either end of the password are dropped: " clave1 "
        // is sent as "clave1".
        val email = binding.emailEditText.text?.toString()?.trim() ?: ""
        val password = binding.passwordEditText.text?.toString()?.trim() ?: ""
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Por favor, ingresa tu correo y contraseña.", Toast.LENGTH_SHORT).show()
            return null
        }
        return email to password
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the superclass call above.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the picker failed or was cancelled; its
                // numeric status code is the only detail shown to the user.
                val account = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account.idToken)
            } catch (e: ApiException) {
                Toast.makeText(this, "Error al iniciar sesión con Google: ${e.statusCode}", Toast.LENGTH_LONG).show()
            }
        }
    }

    // Con el token de Google se inicia la sesión en Firebase.
    private fun firebaseAuthWithGoogle(idToken: String?) {
        // Only the ID token is used; the access-token argument is left null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        firebaseAuth.signInWithCredential(credential)
            .addOnSuccessListener {
                Toast.makeText(this, "Bienvenido", Toast.LENGTH_SHORT).show()
                finish()
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, "Error al iniciar sesión con Google: ${e.message}", Toast.LENGTH_LONG).show()
            }
    }
}
