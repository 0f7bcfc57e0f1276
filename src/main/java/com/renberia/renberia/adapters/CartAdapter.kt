package com.renberia.renberia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renberia.renberia.R
import com.renberia.renberia.databinding.ItemCartProductBinding
import com.renberia.renberia.models.CartItem

/**
 * Shows the cart lines. The buttons do not change the cart themselves: they report the product id
 * and the new quantity to onQuantityChanged (0 for delete), and the activity decides what to do.
 */
class CartAdapter(
    private var items: List<CartItem>,
    private val onQuantityChanged: (String, Int) -> Unit
) : RecyclerView.Adapter<CartAdapter.CartViewHolder>() {

    inner class CartViewHolder(private val binding: ItemCartProductBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartItem) {
            Glide.with(binding.productImageView.context)
                .load(item.imageUrl)
                .placeholder(R.drawable.placeholder)
                .into(binding.productImageView)

            binding.productNameTextView.text = item.name
            // CartItem no tiene descripción, así que se muestra el precio unitario.
            binding.productDescriptionTextView.text = String.format("Precio unitario: $%.2f", item.price)
            binding.productPriceTextView.text = String.format("$%.2f", item.price * item.quantity)
            binding.quantityTextView.text = item.quantity.toString()

            // Set on every bind, so a recycled row reports the item it now shows.
            binding.plusButton.setOnClickListener { onQuantityChanged(item.id, item.quantity + 1) }
            // At 1 this reports 0, which the activity treats as removal.
            binding.minusButton.setOnClickListener { onQuantityChanged(item.id, item.quantity - 1) }
            binding.deleteButton.setOnClickListener { onQuantityChanged(item.id, 0) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val binding = ItemCartProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Every row is rebound, because no diff is computed.
     */
    fun updateData(newItems: List<CartItem>) {
        items = newItems
        notifyDataSetChanged()
    }
}
