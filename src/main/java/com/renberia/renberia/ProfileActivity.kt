/*
 * Shows the signed-in user's greeting and the account menu: order history, saved addresses, a chat
 * link for suggestions and sign-out. onCreate finishes without attaching any listener when there
 * is no current user, so every handler can assume a session exists.
 */
package com.renberia.renberia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.renberia.renberia.databinding.ActivityProfileBinding

class ProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileBinding
    private lateinit var firebaseAuth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAuth = FirebaseAuth.getInstance()

        // Sin sesión iniciada no hay perfil que mostrar.
        val user = firebaseAuth.currentUser
        if (user == null) {
            // The return keeps setupClickListeners from running for a screen that is already
            // closing.
            finish()
            return
        }

        // A blank display name falls back to the email, and then to a generic word.
        val nombre = user.displayName?.takeIf { it.isNotBlank() } ?: user.email ?: "usuario"
        binding.welcomeUserText.text = "¡Hola, $nombre!"

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.backButtonProfile.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Mis pedidos
        binding.clickablePedidosArea.setOnClickListener { openOrderHistory() }
        // The card and the area inside it open the same screen through one helper.
        binding.cardPedidos.setOnClickListener { openOrderHistory() }

        // Mis direcciones
        binding.optionAddresses.setOnClickListener {
            val intent = Intent(this, AddressesActivity::class.java)
            startActivity(intent)
        }

        // Sugerencias por WhatsApp
        binding.optionSuggestions.setOnClickListener {
            val numeroNegocio = "+525500000000"
            val mensaje = Uri.encode("Hola, tengo una sugerencia para la tienda.")
            // The link is built from the number without its "+" and the message made URL-safe by
            // Uri.encode, so spaces and commas survive as the text parameter.
            val url = "https://wa.me/${numeroNegocio.replace("+", "")}?text=$mensaje"
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Toast.makeText(this, "No se encontró WhatsApp en el dispositivo.", Toast.LENGTH_SHORT).show()
            }
        }

        binding.logoutButton.setOnClickListener {
            // After signing out the screen closes, and the caller's onResume reads the signed-out
            // state, as MainActivity does for its greeting.
            firebaseAuth.signOut()
            Toast.makeText(this, "Sesión cerrada", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun openOrderHistory() {
        val intent = Intent(this, OrderHistoryActivity::class.java)
        startActivity(intent)
    }
}
