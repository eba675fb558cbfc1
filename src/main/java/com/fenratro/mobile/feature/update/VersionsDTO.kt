/*
 * Holds the android SourcesDTO read from the versions JSON.
 */
package com.fenratro.mobile.feature.update

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionsDTO(
    val android: SourcesDTO
)
