/*
 * Moshi-bound value with a required forced flag and an optional reason and method, both null when
 * the JSON omits them.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParcelStatusUpdateRequiredInfoContactless(
    @Json(name = "forced") val forced: Boolean,
    @Json(name = "reason") val reason: ContactlessDeliveryConfirmationSkipReason? = null,
    @Json(name = "method") val method: ContactlessMethodDto? = null
)
