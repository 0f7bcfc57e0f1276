/*
 * Shows products in a horizontal list with image, name and formatted price. Tapping a row opens
 * ProductDetailActivity with that product as the "product" extra, and the cart icon adds one unit
 * to CartManager and shows a toast. Click listeners are attached once per holder in init and look
 * up the product by its adapter position at click time. The price is converted the same way for
 * display and for the cart item.
 */
package com.renberia.renberia.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class ProductHorizontalAdapter(private val products: List<Product>) : RecyclerView.Adapter<ProductHorizontalAdapter.ProductViewHolder>() {

    var onItemClick: ((Product) -> Unit)? = null

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImage: ImageView = itemView.findViewById(R.id.product_image_horizontal)
        val productName: TextView = itemView.findViewById(R.id.product_name_horizontal)
        val productPrice: TextView = itemView.findViewById(R.id.product_price_horizontal)
        val addToCartButton: ImageView = itemView.findViewById(R.id.add_to_cart_horizontal)

        /**
         * Listeners are bound once per holder, not per bind. They read adapterPosition when
         * clicked, so they always use the product the holder shows at that moment.
         */
        init {
            addToCartButton.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while the holder is detached or its position is
                // pending, and clicks in that state are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    val product = products[position]
                    addProductToCart(product, itemView)
                }
            }

            // Abre el detalle del producto pulsado
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val clickedProduct = products[position]
                    val intent = Intent(itemView.context, ProductDetailActivity::class.java).apply {
                        // This putExtra overload requires Product to be Parcelable or
                        // Serializable.
                        putExtra("product", clickedProduct)
                    }
                    itemView.context.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_horizontal, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]

        Glide.with(holder.productImage.context)
            .load(product.imagen)
            .placeholder(R.drawable.placeholder)
            .into(holder.productImage)

        holder.productName.text = product.producto

        // Convertir precio
        val precioDouble: Double = when (val precio = product.precio) {
            is Number -> precio.toDouble()
            is String -> precio.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
        // The price field may be a number or a string. A string "12" gives 12.0, shown as
        // "$12.00", while "abc" or any other type gives 0.0, shown as "$0.00".
        holder.productPrice.text = String.format("$%.2f", precioDouble)
    }

    override fun getItemCount() = products.size

    private fun addProductToCart(product: Product, itemView: View) {
        try {
            val precioDouble: Double = when (val precio = product.precio) {
                is Number -> precio.toDouble()
                is String -> precio.toDoubleOrNull() ?: 0.0
                else -> 0.0
            }

            // The product name is used as both id and name, so products with the same name produce
            // cart items with the same id. The quantity is always 1 per tap.
            val cartItem = CartItem(
                id = product.producto,
                name = product.producto,
                price = precioDouble,
                quantity = 1,
                imageUrl = product.imagen
            )

            CartManager.addItem(cartItem)
            Toast.makeText(itemView.context, "${product.producto} añadido al carrito.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Any exception while building or adding the item is reported in a long toast with its
            // message, and the stack trace is printed. The row stays usable.
            Toast.makeText(itemView.context, "Error al añadir producto: ${e.message}", Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }
}
