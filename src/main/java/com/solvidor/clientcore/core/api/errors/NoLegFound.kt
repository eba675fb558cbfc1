package com.solvidor.clientcore.core.api.errors

/**
 * The leg id names no leg.
 */
internal class NoLegFound : InternalError(
    code = "internal:error:no_leg_found",
    message = "No leg found for the given leg id"
)
