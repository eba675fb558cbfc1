/*
 * Holds one product entry for JSON through Moshi, with id mapped to the "_id" key. Only id, name
 * and quantity are required; the other eight fields default to null when their keys are absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDto(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "quantity") val quantity: Double,
    @Json(name = "productId") val productId: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "barcode") val barcode: String? = null,
    @Json(name = "unitPrice") val unitPrice: Double? = null,
    @Json(name = "isSubstitution") val isSubstitution: Boolean? = null,
    @Json(name = "quantityRejected") val quantityRejected: Double? = null,
    @Json(name = "rejectedReason") val rejectedReason: String? = null,
)
