/*
 * Media error for a failed offer creation; a null message means unknown failure.
 */
package com.solvidor.clientcore.core.api.errors

internal class CreateOfferError(
    message: String? = null
) : MediaClientError(code = "media:error:create_offer_error",
    message = "Error Creating Offer: ${message ?: UNKNOWN_FAILURE}")
