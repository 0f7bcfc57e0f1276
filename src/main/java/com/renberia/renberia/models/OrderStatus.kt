/*
 * Pairs a status value with a timestamp, which defaults to creation time, and a description.
 */
package com.renberia.renberia.models

data class OrderStatus(
    val status: OrderStatusEnum = OrderStatusEnum.PENDING,
    val timestamp: Long = System.currentTimeMillis(),
    val description: String = ""
)
