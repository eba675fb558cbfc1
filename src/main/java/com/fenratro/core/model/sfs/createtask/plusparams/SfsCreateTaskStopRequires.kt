/*
 * Wraps one nullable on-site flag, shared by drop-off, pickup and service requirements.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskStopRequires(
    val onSite: Boolean?
) : Serializable
