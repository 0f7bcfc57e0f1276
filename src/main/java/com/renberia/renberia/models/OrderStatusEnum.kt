/*
 * Lists the states an order status can take. Each entry's ordinal equals the number in its
 * comment.
 */
package com.renberia.renberia.models

enum class OrderStatusEnum {
    PENDING,        // 0
    PREPARING,      // 1
    DISPATCHED,     // 2
    ON_THE_WAY,     // 3
    DELIVERED,      // 4
    PAID,           // 5
    CANCELLED       // 6
}
