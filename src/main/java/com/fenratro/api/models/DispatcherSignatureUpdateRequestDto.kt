package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request to update a dispatcher signature.
 *
 * @param signature The signature to update.
 */
@JsonClass(generateAdapter = true)
public data class DispatcherSignatureUpdateRequestDto(
    @Json(name = "signature")
    public val signature: DispatcherSignatureUpdateRequestDtoSignature? = null
)
