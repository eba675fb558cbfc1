/*
 * Holds one round log entry for JSON under the keys to, _id, when and by, where only by may be
 * absent and then defaults to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundLogDto (

    @Json(name = "to")
    val to: RoundStatus,

    @Json(name = "_id")
    val id: kotlin.String,

    @Json(name = "when")
    val `when`: java.time.OffsetDateTime,

    @Json(name = "by")
    val by: OneOfLogResponseByIdOrObjectDto? = null

)
