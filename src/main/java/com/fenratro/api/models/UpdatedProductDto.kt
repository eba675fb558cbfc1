package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Модель данных обновлённого товара.
 */
@JsonClass(generateAdapter = true)
data class UpdatedProductDto(
    @Json(name = "_id")
    val id: String,
    
    @Json(name = "name")
    val name: String,
    
    @Json(name = "quantityRejected")
    val quantityRejected: Double,
    
    @Json(name = "quantity")
    val quantity: Double,
    
    @Json(name = "barcode")
    val barcode: String? = null,
    
    @Json(name = "productId")
    val productId: String? = null,
    
    @Json(name = "description")
    val description: String? = null,
    
    @Json(name = "type")
    val type: String? = null,
    
    @Json(name = "unitPrice")
    val unitPrice: Double? = null,

    @Json(name = "isSubstitution")
    val isSubstitution: Boolean? = null,
    
    @Json(name = "rejectedReason")
    val rejectedReason: String? = null
)
