package com.solvidor.clientcore.core.api.errors

/**
 * Disabling noise suppression while it is off.
 */
internal class NoiseSuppressionAlreadyDisabled : MediaClientError(
    code = "media:error:noise_suppression_already_disabled",
    message = "Noise suppression is already disabled"
)
