/*
 * Serializable holder of a single non-null string id.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskCreatedBy(
    val id: String
) : Serializable
