package com.solvidor.clientcore.redux

/**
 * Marker for anything that can travel through the store as the body of an [Action].
 */
interface Actionable
