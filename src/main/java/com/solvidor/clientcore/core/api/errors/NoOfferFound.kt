package com.solvidor.clientcore.core.api.errors

/**
 * The invite carries no SDP offer to answer.
 */
internal class NoOfferFound : InternalError(
    code = "internal:error:no_offer_found",
    message = "No offer found in the invite"
)
