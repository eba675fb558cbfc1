/*
 * Serializable holder pairing nullable driver and stop requirements; either may be absent.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskDropOffRequires(
    val driver: SfsCreateTaskDropOffDriverRequires?,
    val stop: SfsCreateTaskStopRequires?
) : Serializable
