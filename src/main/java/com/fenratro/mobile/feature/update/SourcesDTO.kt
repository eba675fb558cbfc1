/*
 * Wraps the Google Play version rules in the JSON's googlePlay object.
 */
package com.fenratro.mobile.feature.update

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourcesDTO(
    val googlePlay: SourceVersionsDTO
)
