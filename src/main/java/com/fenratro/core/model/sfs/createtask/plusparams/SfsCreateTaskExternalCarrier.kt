/*
 * Carries three nullable strings; data class equality compares all three by value.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskExternalCarrier(
    val associationRejected: String?,
    val unassociationRejected: String?,
    val trackingInfo: String?
) : Serializable
