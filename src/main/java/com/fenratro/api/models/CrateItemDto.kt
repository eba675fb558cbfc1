/*
 * Describes one crate item whose four properties are all optional and default to null, so any key
 * may be absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrateItemDto(
    @Json(name = "type") val type: String? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "returnedQuantity") val returnedQuantity: Int? = null,
    @Json(name = "barcode") val barcode: String? = null
)
