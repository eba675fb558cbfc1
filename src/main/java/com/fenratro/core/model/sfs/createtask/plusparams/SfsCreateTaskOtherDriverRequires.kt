/*
 * Wraps a single nullable timer flag, serialized along with the object that contains it.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskOtherDriverRequires(
    val timer: Boolean?
) : Serializable
