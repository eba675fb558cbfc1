/*
 * Holds a nullable geometry, address lines and an integer score; a non-null geometry must also be
 * Serializable.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import com.fenratro.core.model.sfs.createtask.SfsCreateTaskGeometry

import java.io.Serializable

data class SfsCreateTaskSource(
    val location: SfsCreateTaskGeometry?,
    val addressLines: List<String>?,
    val geocodeScore: Int?
) : Serializable
