package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Signature content of a dispatcher signature update.
 *
 * @param dispatcher The dispatcher.
 * @param fileName File name of the signature.
 * @param `data` The signature data.
 */
@JsonClass(generateAdapter = true)
public data class DispatcherSignatureUpdateRequestDtoSignature(
    @Json(name = "dispatcher")
    public val dispatcher: String? = null,
    @Json(name = "fileName")
    public val fileName: String? = null,
    @Json(name = "data")
    public val `data`: String? = null
)
