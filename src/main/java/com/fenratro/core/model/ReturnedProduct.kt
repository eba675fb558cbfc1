/*
 * Holds a returned product; productId and name are required and every other field may be null.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnedProduct(
    val productId: String,
    val name: String,
    val barcode: String?,
    val description: String?,
    val unitPrice: Double?,
    val type: String?,
    val groupId: String?,
    val quantity: Int?,
)
