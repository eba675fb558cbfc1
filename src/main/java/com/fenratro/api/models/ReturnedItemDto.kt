/*
 * Holds one returned item as four optional strings, each of which defaults to null when its JSON
 * key is absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnedItemDto(
        @Json(name = "name") val name: String? = null,
        @Json(name = "barcode") val barcode: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "type") val type: String? = null
)
