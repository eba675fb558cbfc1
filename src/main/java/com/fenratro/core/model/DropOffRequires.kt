/*
 * Pairs the stop and driver requirements that apply to a drop-off.
 */
package com.fenratro.core.model

data class DropOffRequires(
    val stop: RoundStepRequiresStop,
    val driver: RoundStepRequiresDriver
)
