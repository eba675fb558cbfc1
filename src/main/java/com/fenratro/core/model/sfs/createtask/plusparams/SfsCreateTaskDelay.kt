/*
 * Serializable pair of an optional integer time and an optional whenParam string.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskDelay(
    val time: Int?,
    val whenParam: String?
) : Serializable
