package com.renberia.renberia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renberia.renberia.databinding.ItemCategorySectionBinding
import com.selvevik.model.Product

/**
 * One row per category: its name and, below it, a vertical list of its classifications.
 * The map is fixed at construction; CategoryProductsActivity builds a new adapter on each load.
 */
class CategorySectionAdapter(private val sections: Map<String, Map<String, List<Product>>>) :
    RecyclerView.Adapter<CategorySectionAdapter.SectionViewHolder>() {

    // Map keeps insertion order, so the rows follow the order of the grouping.
    private val categoryNames = sections.keys.toList()

    inner class SectionViewHolder(private val binding: ItemCategorySectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(categoryName: String) {
            binding.categoryTitle.text = categoryName
            binding.recyclerViewClassifications.layoutManager = LinearLayoutManager(itemView.context)
            binding.recyclerViewClassifications.adapter = ClassificationAdapter(sections[categoryName] ?: emptyMap())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = ItemCategorySectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(categoryNames[position])
    }

    override fun getItemCount() = categoryNames.size
}
