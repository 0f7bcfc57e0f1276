package com.renberia.renberia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renberia.renberia.R
import com.renberia.renberia.databinding.ItemHorizontalTimelineStepBinding

/**
 * The order progress steps shown side by side. Steps already reached (isActive) are drawn at full
 * opacity with red text; the rest are faded with grey text.
 */
class HorizontalTimelineAdapter(private var steps: List<TimelineStep>) :
    RecyclerView.Adapter<HorizontalTimelineAdapter.StepViewHolder>() {

    inner class StepViewHolder(private val binding: ItemHorizontalTimelineStepBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(step: TimelineStep) {
            binding.stepIcon.setImageResource(step.iconResId)
            binding.stepText.text = step.text

            val colorRes = if (step.isActive) R.color.red_primary else R.color.text_secondary
            binding.stepText.setTextColor(ContextCompat.getColor(itemView.context, colorRes))
            binding.stepIcon.alpha = if (step.isActive) 1.0f else 0.4f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val binding = ItemHorizontalTimelineStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(steps[position])
    }

    override fun getItemCount() = steps.size

    /**
     * Replaces all steps and rebinds every row.
     */
    fun updateSteps(newSteps: List<TimelineStep>) {
        steps = newSteps
        notifyDataSetChanged()
    }
}
