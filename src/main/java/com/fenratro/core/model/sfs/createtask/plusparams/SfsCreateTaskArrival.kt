/*
 * Serializable holder for an optional location, typed as the API-layer geometry DTO rather than a
 * core model.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import com.fenratro.api.models.sfs.createtask.SfsCreateTaskGeometryDto
import java.io.Serializable

data class SfsCreateTaskArrival(
    val location: SfsCreateTaskGeometryDto?
) : Serializable
