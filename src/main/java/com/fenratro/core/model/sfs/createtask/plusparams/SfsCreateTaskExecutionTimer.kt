/*
 * Holds nullable timestamp strings; a null list differs from an empty one.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskExecutionTimer(
    val timestamps: List<String>?
) : Serializable
