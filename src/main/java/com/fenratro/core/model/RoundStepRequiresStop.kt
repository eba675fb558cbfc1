/*
 * Holds one flag, onSite, for the stop group of step requirements.
 */
package com.fenratro.core.model

data class RoundStepRequiresStop(
    val onSite: Boolean
)
