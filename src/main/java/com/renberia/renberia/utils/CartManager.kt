package com.renberia.renberia.utils

import com.renberia.renberia.models.CartItem

/**
 * Carrito en memoria, compartido por toda la app. It lives only as long as the process.
 * Prices include IVA (16%), so the subtotal is taken out of the total, as in
 * PaymentActivity.updateOrderSummary.
 */
object CartManager {

    private val cartItems = mutableListOf<CartItem>()

    // Si ya existe un item con el mismo id, suma la cantidad; si no, agrega una copia.
    fun addItem(item: CartItem) {
        val existing = cartItems.find { it.id == item.id }
        if (existing != null) {
            existing.quantity += item.quantity
        } else {
            cartItems.add(item.copy())
        }
    }

    fun removeItem(productId: String) {
        cartItems.removeAll { it.id == productId }
    }

    fun updateQuantity(productId: String, newQuantity: Int) {
        cartItems.find { it.id == productId }?.quantity = newQuantity
    }

    // Returns a copy, so callers cannot change the cart through the list.
    fun getCartItems(): List<CartItem> = cartItems.toList()

    // Suma de cantidades, no el número de productos distintos.
    fun getCartItemCount(): Int = cartItems.sumOf { it.quantity }

    fun getTotal(): Double = cartItems.sumOf { it.price * it.quantity }

    fun getSubtotal(): Double = getTotal() / 1.16 // IVA del 16% incluido en el precio

    fun getIva(): Double = getTotal() - getSubtotal()

    fun clearCart() {
        cartItems.clear()
    }
}
