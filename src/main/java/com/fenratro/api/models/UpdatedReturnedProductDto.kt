/*
 * Holds one returned product for JSON exchange: productId, name and quantity are required, while
 * the four other fields may be absent and default to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedReturnedProductDto(
    @Json(name = "productId") val productId: String,
    @Json(name = "name") val name: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "barcode") val barcode: String? = null,
    @Json(name = "unitPrice") val unitPrice: Double? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "description") val description: String? = null,
)
