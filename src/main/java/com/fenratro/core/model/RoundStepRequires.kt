/*
 * Groups a step's requirements: stop, driver and failure are always present, while drop-off and
 * dispatcher may be null.
 */
package com.fenratro.core.model

data class RoundStepRequires(
    val stop: RoundStepRequiresStop,
    val driver: RoundStepRequiresDriver,
    val failure: RoundStepRequiresFailure,
    val dropOff: DropOffRequires?,
    val dispatcher: RoundStepRequiresDispatcher?,
)
