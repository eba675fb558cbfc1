/*
 * Serializable collect settings: an optional API-layer time window DTO and a nullable activated
 * flag.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import com.fenratro.api.models.sfs.createtask.SfsCreateTaskTimeWindowDto
import java.io.Serializable

data class SfsCreateTaskCollect(
    val timeWindow: SfsCreateTaskTimeWindowDto?,
    val activated: Boolean?
) : Serializable
