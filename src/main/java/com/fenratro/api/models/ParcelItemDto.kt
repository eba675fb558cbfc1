/*
 * Holds one parcel item as read from or written to JSON. The id, quantity and damaged values have
 * no defaults and must be in the payload, while every other property falls back to null when its
 * key is absent. labels and reference carry no @Json, so their keys are the property names.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParcelItemDto(
    @Json(name = "_id") val id: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "damaged") val damaged: DamageInfoDto,

    @Json(name = "type") val type: String? = null,
    @Json(name = "status") val status: DeliveryStatus? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "barcode") val barcode: String? = null,
    @Json(name = "processedQuantity") val processedQuantity: Int? = null,
    @Json(name = "dimensions") val dimensions: Map<String, Double>? = null,
    @Json(name = "log") val log: List<ParcelItemLogDto>? = null,
    @Json(name = "metadata") val metadata: Map<String, Any>? = null,
    @Json(name = "group") val group: String? = null,
    val labels: List<String>? = null,
    val reference: String? = null,
    @Json(name = "createdBy") val createdBy: CreatedByDto? = null,
)
