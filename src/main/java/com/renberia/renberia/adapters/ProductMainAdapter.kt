package com.renberia.renberia.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renberia.renberia.ProductDetailActivity
import com.renberia.renberia.R
import com.renberia.renberia.models.CartItem
import com.renberia.renberia.utils.CartManager
import com.selvevik.model.Product

/**
 * Listeners are attached on every bind and capture that bind's product and parsed price.
 */
class ProductMainAdapter(private val products: List<Product>) :
    RecyclerView.Adapter<ProductMainAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_main, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]

        // The price below uses the same rule as the other adapters: Number, then numeric String,
        // else 0.0. For example 7 shows as "$7.00".
        holder.productName.text = product.producto

        // 1. Obtenemos el valor del objeto product.precio, sea del tipo que sea.
        val precioObtenido = product.precio

        // 2. Convertimos ese valor a un Double de forma segura.
        val precioDouble: Double = when (precioObtenido) {
            is Number -> precioObtenido.toDouble() // Si ya es un número, lo convertimos a Double.
            is String -> precioObtenido.toDoubleOrNull() ?: 0.0 // Si es un texto, intentamos convertirlo a Double.
            else -> 0.0 // Para cualquier otro tipo inesperado, usamos 0.0 como valor seguro.
        }

        // 3. Ahora que tenemos un Double válido, formateamos el texto.
        holder.productPrice.text = String.format("$%.2f", precioDouble)

        Glide.with(holder.productImage.context)
            .load(product.imagen)
            .placeholder(R.drawable.placeholder)
            .into(holder.productImage)

        // Listener del botón para añadir al carrito
        holder.itemView.findViewById<ImageButton>(R.id.addToCartButton).setOnClickListener {
            // Rebinding replaces this listener, so a recycled row adds the product it now
            // displays.
            val context = holder.itemView.context
            // Ahora podemos crear el CartItem directamente porque ya tenemos el precioDouble
            val cartItem = CartItem(
                id = product.producto,
                name = product.producto,
                price = precioDouble,
                quantity = 1,
                imageUrl = product.imagen
            )
            // The product name is the cart id, so two products with equal names share one id.
            CartManager.addItem(cartItem)
            Toast.makeText(context, "${product.producto} añadido al carrito.", Toast.LENGTH_SHORT).show()
        }

        // Listener para ir a la pantalla de detalle del producto
        holder.itemView.setOnClickListener { view ->
            val context = view.context
            // Product must be Parcelable or Serializable to go into the Intent under the key
            // "product".
            val intent = Intent(context, ProductDetailActivity::class.java).apply {
                putExtra("product", product)
            }
            context.startActivity(intent)
        }
    }

    override fun getItemCount() = products.size

    /**
     * The add-to-cart button is not held here. It is looked up on each bind.
     */
    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImage: ImageView = itemView.findViewById(R.id.productImage)
        val productName: TextView = itemView.findViewById(R.id.productName)
        val productPrice: TextView = itemView.findViewById(R.id.productPrice)
    }
}
