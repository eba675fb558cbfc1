/*
 * Serializable holder for an optional arrival record, which may be null.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskActualTime(
    val arrive: SfsCreateTaskArrival?
) : Serializable
