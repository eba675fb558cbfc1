/*
 * Wraps a single nullable photo flag; null stays distinct from false.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskFailureRequires(
    val photo: Boolean?
) : Serializable
