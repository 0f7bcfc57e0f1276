package com.renberia.renberia.models

import java.io.Serializable

/**
 * Plain coordinates kept inside an Order (courierLocation), separate from the maps LatLng so it
 * can be stored in Firestore and passed as Serializable.
 */
data class LatLng(val latitude: Double = 0.0, val longitude: Double = 0.0) : Serializable
