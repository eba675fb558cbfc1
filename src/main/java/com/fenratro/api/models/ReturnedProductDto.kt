/*
 * Describes one returned product: productId and name must be present and non-null, while the other
 * six fields are optional and default to null when their JSON key is absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnedProductDto(
        @Json(name = "productId") val productId: String,
        @Json(name = "name") val name: String,
        @Json(name = "barcode") val barcode: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "unitPrice") val unitPrice: Double? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "groupId") val groupId: String? = null,
        @Json(name = "quantity") val quantity: Int? = null
)
