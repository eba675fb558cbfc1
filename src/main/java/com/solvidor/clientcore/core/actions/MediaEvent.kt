package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

/**
 * An action about the media of one call; id is the call (leg) id.
 */
interface MediaEvent : Actionable {
    val id: String
}
