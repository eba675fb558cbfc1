/*
 * Holds one flag, scan, under the dispatcher group of a step's requirements.
 */
package com.fenratro.core.model

data class RoundStepRequiresDispatcher(
    val scan: Boolean
)
