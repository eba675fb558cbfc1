/*
 * Request body carrying one required barcode string.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScanCrateRequestDto(
    @Json(name = "barcode")
    val barcode: String
)
