/*
 * Holds one optional numeric distance, which is null by default.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationDtoData(
    @Json(name = "distance") val distance: Double? = null
)
