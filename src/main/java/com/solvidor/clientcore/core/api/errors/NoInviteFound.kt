package com.solvidor.clientcore.core.api.errors

/**
 * The call id names no pending invite.
 */
internal class NoInviteFound : InternalError(
    code = "internal:error:no_invite_found",
    message = "No invite found for the given call id"
)
