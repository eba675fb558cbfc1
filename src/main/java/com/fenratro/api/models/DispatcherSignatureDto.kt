package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A dispatcher signature, referenced by its file name.
 *
 * @param fileName File name of the signature.
 */
@JsonClass(generateAdapter = true)
public data class DispatcherSignatureDto(
    @Json(name = "fileName")
    public val fileName: String
)
