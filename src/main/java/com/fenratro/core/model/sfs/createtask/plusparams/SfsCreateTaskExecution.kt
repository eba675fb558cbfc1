/*
 * Serializable holder grouping nullable contactless and timer settings; either may be null.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskExecution(
    val contactless: SfsCreateTaskExecutionContactless?,
    val timer: SfsCreateTaskExecutionTimer?
) : Serializable
