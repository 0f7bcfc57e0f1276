/*
 * Product record; every field has a default, so it can be built with no arguments.
 */
package com.selvevik.model

import java.io.Serializable

/**
 * precio accepts any type or null.
 */
data class Product(
    val producto: String = "",
    val precio: Any? = null,
    val imagen: String = "",
    val descripcion: String = "",
    val categoria: String = "",
    val clasificacion: String = "",
    val marca: String = "",
    val stock: Int = 0
) : Serializable
