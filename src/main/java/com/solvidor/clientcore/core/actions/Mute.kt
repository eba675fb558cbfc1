/*
 * A media event identified only by its id, compared by value.
 */
package com.solvidor.clientcore.core.actions

internal data class Mute(override val id: String) : MediaEvent
