package com.solvidor.clientcore.core.api.errors

/**
 * Enabling noise suppression while it is on.
 */
internal class NoiseSuppressionAlreadyEnabled : MediaClientError(
    code = "media:error:noise_suppression_already_enabled",
    message = "Noise suppression is already enabled"
)
