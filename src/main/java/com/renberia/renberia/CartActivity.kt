/*
 * Shows the contents of the shared CartManager, lets the user change quantities, and sends the
 * total on to PaymentActivity. CartManager holds all cart state, and this screen only reads it
 * through loadCartData, which pushes the items into the adapter and refreshes the summary.
 * loadCartData runs on create, after every quantity change reported by the adapter, and on each
 * resume, so changes made on other screens appear when the user returns. setupCartRecyclerView
 * must run before loadCartData, because loadCartData uses the adapter it creates.
 */
package com.renberia.renberia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.renberia.renberia.adapters.CartAdapter
import com.renberia.renberia.databinding.ActivityCartBinding
import com.renberia.renberia.utils.CartManager

class CartActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCartBinding
    private lateinit var cartAdapter: CartAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupCartRecyclerView()
        loadCartData()
        setupClickListeners()
    }

    private fun setupCartRecyclerView() {
        // The adapter starts with the current items and reports each change as a product id plus a
        // new quantity. Zero or below removes the product, and any other value is stored as the
        // new quantity. Both paths then reload the whole cart, so a new quantity of 0 deletes the
        // row while 3 replaces the old count.
        cartAdapter = CartAdapter(CartManager.getCartItems()) { productId, newQuantity ->
            // Este callback se llama cuando cambia la cantidad
            if (newQuantity <= 0) {
                // Si la cantidad es 0 o menos, eliminar el item
                CartManager.removeItem(productId)
                Toast.makeText(this, "Producto eliminado del carrito.", Toast.LENGTH_SHORT).show()
            } else {
                // Actualizar la cantidad
                CartManager.updateQuantity(productId, newQuantity)
                Toast.makeText(this, "Cantidad actualizada.", Toast.LENGTH_SHORT).show()
            }
            loadCartData() // Recargar los datos del carrito y la UI
        }

        binding.cartItemsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@CartActivity)
            adapter = cartAdapter
        }
    }

    private fun loadCartData() {
        val cartItems = CartManager.getCartItems()
        cartAdapter.updateData(cartItems)

        // Visibility follows the list just read. The amounts themselves are read again from
        // CartManager inside updateSummary.
        updateSummary(cartItems.isEmpty())

        // Debug: Mostrar el contenido del carrito en Logcat
        println("=== CART DEBUG ===")
        println("Items en carrito: ${cartItems.size}")
        cartItems.forEach { item ->
            println("- ${item.name}: $${item.price} x${item.quantity}")
        }
        println("==================")
    }

    private fun setupClickListeners() {
        binding.backButtonCart.setOnClickListener {
            // Simplemente vuelve a la pantalla anterior, como cuando tocas el botón "atrás" de tu celular.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.proceedToPaymentButton.setOnClickListener {
            // Uses CartManager's item count at the moment of the tap, so an empty cart never
            // reaches PaymentActivity. Otherwise only the total is passed, as TOTAL_AMOUNT, and
            // not the items.
            val totalItemsInCart = CartManager.getCartItemCount()
            if (totalItemsInCart == 0) {
                Toast.makeText(this, "Tu carrito está vacío. Añade productos para proceder al pago.", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(this, PaymentActivity::class.java)
                val total = CartManager.getTotal()
                intent.putExtra("TOTAL_AMOUNT", total)
                startActivity(intent)
            }
        }
    }

    private fun updateSummary(isCartEmpty: Boolean) {
        if (isCartEmpty) {
            binding.emptyCartTextView.visibility = View.VISIBLE
            binding.cartItemsRecyclerView.visibility = View.GONE
            binding.bottomSummaryLayout.visibility = View.GONE
        } else {
            binding.emptyCartTextView.visibility = View.GONE
            binding.cartItemsRecyclerView.visibility = View.VISIBLE
            binding.bottomSummaryLayout.visibility = View.VISIBLE

            // Subtotal, IVA and total all come from CartManager. The es-MX currency format below
            // shows them as Mexican pesos, so 1234.5 becomes $1,234.50.
            val subtotal = CartManager.getSubtotal()
            val iva = CartManager.getIva()
            val finalAmount = CartManager.getTotal()

            val currencyFormat = java.text.NumberFormat.getCurrencyInstance(java.util.Locale("es", "MX"))

            binding.subtotalValue.text = currencyFormat.format(subtotal)
            binding.ivaValue.text = currencyFormat.format(iva)
            binding.totalValue.text = currencyFormat.format(finalAmount)
        }
    }

    // Recargar el carrito cuando la actividad se vuelve visible
    override fun onResume() {
        super.onResume()
        loadCartData()
    }
}
