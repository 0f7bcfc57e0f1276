/*
 * Lists product suggestions, each with its name and image, and hands the tapped Product to the
 * supplied callback. updateSuggestions replaces the whole list and redraws every row.
 */
package com.renberia.renberia.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renberia.renberia.R
import com.selvevik.model.Product

class SearchSuggestionsAdapter(
    private var suggestions: List<Product>,
    private val onItemClick: (Product) -> Unit
) : RecyclerView.Adapter<SearchSuggestionsAdapter.SuggestionViewHolder>() {

    inner class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val suggestionImage: ImageView = itemView.findViewById(R.id.suggestion_image)
        val suggestionText: TextView = itemView.findViewById(R.id.suggestion_text)

        /**
         * Set once per holder. The product is resolved from the current suggestions list at click
         * time, so it stays correct after updateSuggestions.
         */
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Reads suggestions when clicked. Because updateSuggestions swaps the list and
                    // notifies together, the position matches the new list.
                    onItemClick(suggestions[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_suggestion, parent, false)
        return SuggestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val product = suggestions[position]
        holder.suggestionText.text = product.producto

        Glide.with(holder.suggestionImage.context)
            .load(product.imagen)
            .placeholder(R.drawable.placeholder)
            .into(holder.suggestionImage)
    }

    override fun getItemCount() = suggestions.size

    fun updateSuggestions(newSuggestions: List<Product>) {
        suggestions = newSuggestions
        // Rebinds all rows with no diffing, which is fine for short suggestion lists but drops
        // item animations.
        notifyDataSetChanged()
    }
}
