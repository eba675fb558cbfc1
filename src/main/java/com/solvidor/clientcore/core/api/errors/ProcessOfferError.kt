/*
 * Media error for a leg whose offer could not be processed; a null message means unknown failure.
 */
package com.solvidor.clientcore.core.api.errors

internal class ProcessOfferError(
    legId: String,
    message: String? = null
) : MediaClientError(code = "media:error:process_offer_error",
    message = "Error Processing Offer for Leg Id $legId: ${message ?: UNKNOWN_FAILURE}")
