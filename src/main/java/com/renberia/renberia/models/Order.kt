/*
 * Holds one order as stored in Firestore: cart items, total, payment method, delivery address and
 * coordinates, courier, current status, and optional bank-transfer and mp payment fields.
 * @DocumentId fills orderId from the Firestore document id, and the class implements Serializable.
 */
package com.renberia.renberia.models

import com.google.firebase.firestore.DocumentId
import java.io.Serializable

/**
 * Only currentStatus and courierLocation are var, so they alone can be reassigned on an existing
 * instance. Every payment-specific field defaults to null.
 */
data class Order(
    @DocumentId val orderId: String = "",
    val userId: String? = null,
    val items: List<CartItem> = emptyList(),
    val totalAmount: Double = 0.0,
    val paymentMethod: String = "",
    var currentStatus: OrderStatus = OrderStatus(),
    val createdAt: Long = System.currentTimeMillis(),
    val deliveryAddress: String = "Dirección de ejemplo",
    val courierId: String? = null,
    var courierLocation: LatLng? = null,
    val estimatedDeliveryTime: String = "",
    val transferBankName: String? = null,
    val transferClabe: String? = null,
    val transferAccountHolder: String? = null,
    val transferPaymentReference: String? = null,
    val mpPreferenceId: String? = null,
    val mpPaymentId: String? = null,
    val mpPaymentLink: String? = null,
    val mpExternalReference: String? = null,
    val deliveryLatitude: Double = 0.0,
    val deliveryLongitude: Double = 0.0
) : Serializable {
    // No-argument constructor: createdAt is 0 and deliveryAddress is empty here, unlike the parameter defaults
    constructor() : this(
        "", null, emptyList(), 0.0, "", OrderStatus(), 0L, "", null, null,
        "", null, null, null, null, null, null, null, null, 0.0, 0.0
    )
}
