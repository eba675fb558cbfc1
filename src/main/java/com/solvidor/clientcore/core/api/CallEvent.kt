package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.redux.Actionable

/**
 * An action about the local life cycle of a call, reduced by CallReducer.
 */
interface CallEvent : Actionable
