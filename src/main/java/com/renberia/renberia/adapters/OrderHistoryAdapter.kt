/*
 * Shows each Order as a row with its id, its creation date, its total and a Spanish status label
 * in a status-dependent color, and passes the tapped Order to the supplied callback. The list can
 * be swapped at any time through updateOrders, which redraws every row.
 */
package com.renberia.renberia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renberia.renberia.R
import com.renberia.renberia.databinding.ItemOrderHistoryBinding
import com.renberia.renberia.models.Order
import com.renberia.renberia.models.OrderStatusEnum
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderHistoryAdapter(
    private var orders: List<Order>,
    private val onItemClick: (Order) -> Unit
) : RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder>() {

    inner class OrderViewHolder(private val binding: ItemOrderHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(order: Order) {
            binding.orderIdTextView.text = order.orderId
            // createdAt goes to the Date(Long) constructor, so it is read as epoch milliseconds
            // and shown in the device's time zone. A new formatter is built on every bind.
            binding.orderDateTextView.text = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(order.createdAt))
            // Uses the default locale, so 12.5 becomes "$12.50", or "$12,50" in a locale that uses
            // a decimal comma.
            binding.orderTotalTextView.text = String.format("$%.2f", order.totalAmount)
            binding.orderStatusTextView.text = getStatusText(order.currentStatus.status)
            binding.orderStatusTextView.setTextColor(getStatusColor(order.currentStatus.status))

            // The listener is set again on each bind, so a recycled holder reports the order it
            // now shows, not an earlier one.
            itemView.setOnClickListener { onItemClick(order) }
        }

        /**
         * The when has no else branch, so adding a constant to OrderStatusEnum stops this from
         * compiling until that constant gets a label.
         */
        private fun getStatusText(status: OrderStatusEnum): String {
            return when (status) {
                OrderStatusEnum.PENDING -> "Pendiente"
                OrderStatusEnum.PREPARING -> "En Preparación"
                OrderStatusEnum.DISPATCHED -> "Despachado"
                OrderStatusEnum.ON_THE_WAY -> "En Camino"
                OrderStatusEnum.DELIVERED -> "Entregado"
                OrderStatusEnum.PAID -> "Pagado"
                OrderStatusEnum.CANCELLED -> "Cancelado"

            }
        }

        private fun getStatusColor(status: OrderStatusEnum): Int {
            val context = itemView.context
            // Only DELIVERED and CANCELLED get their own colors. Every other status, PAID
            // included, falls through to red_primary.
            val colorRes = when (status) {
                OrderStatusEnum.DELIVERED -> R.color.green_success
                OrderStatusEnum.CANCELLED -> R.color.gray_light
                else -> R.color.red_primary
            }
            return ContextCompat.getColor(context, colorRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ItemOrderHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    override fun getItemCount() = orders.size

    fun updateOrders(newOrders: List<Order>) {
        orders = newOrders
        // Replaces the list and rebinds every visible row, with no per-item change animations.
        notifyDataSetChanged()
    }
}
