/*
 * Holds one order-status step: its icon, its label and whether it is active.
 */
package com.renberia.renberia.adapters

import com.renberia.renberia.models.OrderStatusEnum

data class TimelineStep(
    val id: OrderStatusEnum,
    val iconResId: Int,
    val text: String,
    var isActive: Boolean = false
)
