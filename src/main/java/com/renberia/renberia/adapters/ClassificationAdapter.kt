/*
 * Turns a map from classification name to products into rows, each holding a horizontal nested
 * list of that classification's products. Row order is the key order of the map, copied once when
 * the adapter is built, so the map is treated as fixed. Each bind gives the nested list a new
 * layout manager and a new ProductHorizontalAdapter, so a recycled row never keeps the products of
 * the classification it showed before.
 */
package com.renberia.renberia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renberia.renberia.databinding.ItemClassificationSectionBinding
import com.selvevik.model.Product

/**
 * One row per classification: its title and a horizontal list of its products. Adding to the cart
 * and opening the detail are handled by ProductHorizontalAdapter.
 */
class ClassificationAdapter(private val classifications: Map<String, List<Product>>) :
    RecyclerView.Adapter<ClassificationAdapter.ClassificationViewHolder>() {

    /**
     * Snapshot of the keys, so a position maps to a name without walking the map on every bind.
     */
    private val classificationNames = classifications.keys.toList()

    inner class ClassificationViewHolder(private val binding: ItemClassificationSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(classification: String) {
            binding.classificationTitle.text = classification
            binding.recyclerViewProducts.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // The name always comes from this same map, so the empty fallback only satisfies the
            // nullable lookup type.
            binding.recyclerViewProducts.adapter = ProductHorizontalAdapter(classifications[classification] ?: emptyList())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassificationViewHolder {
        val binding = ItemClassificationSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClassificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ClassificationViewHolder, position: Int) {
        holder.bind(classificationNames[position])
    }

    override fun getItemCount() = classificationNames.size
}
