package com.renberia.renberia.models

/**
 * name is the value stored in the products' "categoria " field; iconResId is a mipmap.
 */
data class Category(val name: String, val iconResId: Int)
