/*
 * Holds three optional text fields for an external carrier, each mapped by Moshi to a JSON key of
 * the same name.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskExternalCarrierDto(
    val associationRejected: String?,

    val unassociationRejected: String?,

    val trackingInfo: String?
)
