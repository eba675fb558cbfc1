/*
 * Moshi model of how a recipient was identified: forced, method and timestamp are required, while
 * reason and coords are optional and default to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RecipientIdentificationDto(
    @Json(name = "forced") val forced: Boolean,
    @Json(name = "method") val method: ContactlessMethodDto,
    @Json(name = "reason") val reason: ContactlessDeliveryConfirmationSkipReason? = null,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "coords") val coords: CurrentCoordinatesDto? = null,
)
