/*
 * Moshi-parsed record pairing a version string with a startDate.
 */
package com.fenratro.mobile.feature.update

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class VersionDTO(
    val startDate: OffsetDateTime,
    val version: String
)
