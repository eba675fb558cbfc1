/*
 * Wraps one nullable Boolean flag, so null stays distinct from false.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskExecutionContactless(
    val forced: Boolean?
) : Serializable
