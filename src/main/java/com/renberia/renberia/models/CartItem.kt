package com.renberia.renberia.models

import java.io.Serializable

/**
 * One cart line. id is the product name (see the adapters that build it), and price already
 * includes IVA. quantity is the only field that changes in place.
 */
data class CartItem(
    val id: String = "",
    val name: String = "",
    val price: Double = 0.0,
    var quantity: Int = 1,
    val imageUrl: String = ""
) : Serializable
