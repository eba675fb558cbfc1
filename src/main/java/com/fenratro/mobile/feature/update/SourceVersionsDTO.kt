/*
 * Version rules for one store: current minimum, scheduled future minimum, and recommended version.
 */
package com.fenratro.mobile.feature.update

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourceVersionsDTO(
    val minimumVersion: String,
    val futureMinimumVersion: VersionDTO,
    val recommendedVersion: String
)
