/*
 * Shows the signed-in user's orders from the "orders" collection, newest first, and opens
 * OrderStatusActivity with the order's id when a row is tapped. onCreate captures the user id,
 * builds the adapter with an empty list and leaves at once when nobody is signed in. loadOrders
 * runs from onResume, so the query repeats every time the screen comes back to the front. Each
 * result replaces the adapter's list and switches between the list and the empty-history message.
 */
package com.renberia.renberia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.renberia.renberia.adapters.OrderHistoryAdapter
import com.renberia.renberia.databinding.ActivityOrderHistoryBinding
import com.renberia.renberia.models.Order

class OrderHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOrderHistoryBinding
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var firestore: FirebaseFirestore
    private lateinit var orderHistoryAdapter: OrderHistoryAdapter

    /**
     * Read once in onCreate; the loads that follow keep using this id even if the session changes
     * while the screen is open.
     */
    private var currentUserId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAuth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        currentUserId = firebaseAuth.currentUser?.uid

        binding.backButtonHistory.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        orderHistoryAdapter = OrderHistoryAdapter(emptyList()) { order ->
            // Abre el rastreo del pedido tocado.
            val intent = Intent(this, OrderStatusActivity::class.java)
            intent.putExtra("ORDER_ID", order.orderId)
            startActivity(intent)
        }
        binding.orderHistoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@OrderHistoryActivity)
            adapter = orderHistoryAdapter
        }

        // An activity finished inside onCreate does not reach onResume, so no query runs.
        if (currentUserId == null) {
            Toast.makeText(this, "Inicia sesión para ver tus pedidos.", Toast.LENGTH_LONG).show()
            finish()
            return
        }
    }

    private fun loadOrders() {
        // A second guard in case the id is missing; without it the query would have no user to
        // filter on.
        val userId = currentUserId ?: return
        firestore.collection("orders")
            .whereEqualTo("userId", userId)
            .get()
            .addOnSuccessListener { querySnapshot ->
                // Ordenar localmente: los pedidos más recientes primero
                val orders = querySnapshot.documents
                    .mapNotNull { doc -> doc.toObject(Order::class.java) }
                    .sortedByDescending { it.createdAt }

                orderHistoryAdapter.updateOrders(orders)
                // Exactly one of the two views is visible: the message when no orders came back,
                // the list otherwise.
                if (orders.isEmpty()) {
                    binding.emptyHistoryTextView.visibility = View.VISIBLE
                    binding.orderHistoryRecyclerView.visibility = View.GONE
                } else {
                    binding.emptyHistoryTextView.visibility = View.GONE
                    binding.orderHistoryRecyclerView.visibility = View.VISIBLE
                }
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, "Error al cargar pedidos: ${e.message}", Toast.LENGTH_LONG).show()
            }
    }

    override fun onResume() {
        super.onResume()
        // Se recarga cada vez que la pantalla vuelve al frente, así los estados se mantienen al día.
        loadOrders()
    }
}
