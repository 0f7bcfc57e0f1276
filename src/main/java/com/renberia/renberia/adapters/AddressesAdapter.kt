/*
 * Turns each Address into an item_address row: a street line, the neighborhood and city, and a
 * default marker. Rows are created once per holder and rebound by position, so every view and
 * listener is reset on each bind.
 */
package com.renberia.renberia.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renberia.renberia.databinding.ItemAddressBinding
import com.renberia.renberia.models.Address

/**
 * Lists the user's addresses. Edit, delete and a tap on the row each pass the bound Address to
 * their own callback; the list is replaced as a whole through updateAddresses.
 */
class AddressesAdapter(
    private var addresses: List<Address>,
    private val onEdit: (Address) -> Unit,
    private val onDelete: (Address) -> Unit,
    private val onClick: (Address) -> Unit
) : RecyclerView.Adapter<AddressesAdapter.AddressViewHolder>() {

    inner class AddressViewHolder(private val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(address: Address) {
            // Worked example: street "Juárez", exteriorNumber "12", interiorNumber "3" gives
            // "Juárez #12, Int. 3"; a null or empty interior number leaves "Juárez #12".
            var streetLine = "${address.street} #${address.exteriorNumber}"
            if (!address.interiorNumber.isNullOrEmpty()) {
                streetLine += ", Int. ${address.interiorNumber}"
            }
            binding.addressStreetText.text = streetLine
            binding.addressNeighborhoodCityText.text = "${address.neighborhood}, ${address.city}"
            // Solo la dirección predeterminada muestra el indicador.
            binding.defaultAddressIndicator.visibility = if (address.default) View.VISIBLE else View.GONE

            // The listeners are replaced on every bind, so a recycled row passes the address it
            // now shows, not an earlier one.
            binding.editAddressButton.setOnClickListener { onEdit(address) }
            binding.deleteAddressButton.setOnClickListener { onDelete(address) }
            itemView.setOnClickListener { onClick(address) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun getItemCount() = addresses.size

    /**
     * The new list is kept by reference, and every visible row is rebound with no item animations.
     */
    fun updateAddresses(newAddresses: List<Address>) {
        addresses = newAddresses
        notifyDataSetChanged()
    }
}
