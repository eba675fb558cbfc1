/*
 * Groups nullable driver, stop and failure requirements, reusing the stop and failure types from
 * pickup.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskServiceRequires(
    val driver: SfsCreateTaskServiceDriverRequires?,
    val stop: SfsCreateTaskStopRequires?,
    val failure: SfsCreateTaskFailureRequires?
) : Serializable
