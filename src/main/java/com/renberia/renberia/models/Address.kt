package com.renberia.renberia.models

import com.google.firebase.firestore.PropertyName
import java.io.Serializable

/**
 * A delivery address stored under clients/{uid}/addresses. The default flag is stored in Firestore
 * as "isDefault", both when written and when read back.
 */
data class Address(
    val id: String = "",
    val userId: String = "",
    val street: String = "",
    val exteriorNumber: String = "",
    val interiorNumber: String? = null,
    val neighborhood: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val references: String? = null,
    @get:PropertyName("isDefault") @field:PropertyName("isDefault") val default: Boolean = false,
    val createdAt: Long = 0L,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Serializable
