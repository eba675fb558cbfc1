/*
 * Holds the nullable "_id", "barcodeRule" and "groupBarcodeRule" JSON fields, each defaulting to
 * null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundDtoReference(
    @Json(name = "_id") val id: String? = null,
    @Json(name = "barcodeRule") val barcodeRule: String? = null,
    @Json(name = "groupBarcodeRule") val groupBarcodeRule: String? = null,
)
