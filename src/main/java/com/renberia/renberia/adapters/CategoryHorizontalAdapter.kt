/*
 * Binds a fixed list of categories to rows that show an icon and a name, and lets the caller set
 * the highlighted name and a click listener after construction. Both values live in mutable fields
 * that each bind, or each click, reads, so a new selection appears only on rows bound after it is
 * set. A tap passes the row's own Category to the listener.
 */
package com.renberia.renberia.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renberia.renberia.R
import com.renberia.renberia.databinding.ItemCategoryHorizontalBinding
import com.renberia.renberia.models.Category

/**
 * The horizontal strip of categories. The selected one is drawn in red_primary and bold.
 * setSelectedCategoryName does not redraw by itself; the caller calls notifyDataSetChanged.
 */
class CategoryHorizontalAdapter(private val categories: List<Category>) :
    RecyclerView.Adapter<CategoryHorizontalAdapter.CategoryViewHolder>() {

    /**
     * Null highlights no row, since a non-null name never equals null in the comparison below.
     */
    private var selectedCategoryName: String? = null
    /**
     * Stays null until setOnItemClick is called; until then the safe call in bind makes taps do
     * nothing.
     */
    private var onItemClick: ((Category) -> Unit)? = null

    fun setSelectedCategoryName(name: String?) {
        selectedCategoryName = name
    }

    fun setOnItemClick(listener: (Category) -> Unit) {
        onItemClick = listener
    }

    inner class CategoryViewHolder(private val binding: ItemCategoryHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category) {
            binding.categoryIconItem.setImageResource(category.iconResId)
            binding.categoryNameItem.text = category.name

            // Names compare case-insensitively, like the lookup in CategoryProductsActivity.
            val isSelected = category.name.equals(selectedCategoryName, ignoreCase = true)
            // Both branches set colour and typeface, so a recycled row that was drawn as selected
            // is reset when it now shows another category.
            val colorRes = if (isSelected) R.color.red_primary else R.color.text_primary
            binding.categoryNameItem.setTextColor(ContextCompat.getColor(itemView.context, colorRes))
            binding.categoryNameItem.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)

            // The field is read at click time, not at bind time, so a listener set after rows were
            // bound still receives their taps.
            itemView.setOnClickListener { onItemClick?.invoke(category) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount() = categories.size
}
