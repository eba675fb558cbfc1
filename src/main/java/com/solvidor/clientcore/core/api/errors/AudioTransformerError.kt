/*
 * Media error for a leg's audio transformer failure; a null message becomes the unknown-failure
 * text.
 */
package com.solvidor.clientcore.core.api.errors

internal class AudioTransformerError(
    legId: String,
    message: String? = null
) : MediaClientError(code = "media:error:audio_transformer_error",
    message = "Audio Transformer Error for Leg Id $legId: ${message ?: UNKNOWN_FAILURE}")
