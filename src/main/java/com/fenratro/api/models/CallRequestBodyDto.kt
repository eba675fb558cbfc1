/*
 * Request body holding one required timestamp, read and written under the JSON key date.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class CallRequestBodyDto(
    @Json(name = "date")
    val date: OffsetDateTime,
)
