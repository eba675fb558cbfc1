/*
 * Holds eight nullable Boolean flags for drop-off driver requirements, each left null when its key
 * is missing.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskDropOffDriverRequiresDto(
    val prepCheckList: Boolean?,
    val prepScan: Boolean?,
    val signatureAndComment: Boolean?,
    val signatureAndItemConcerns: Boolean?,
    val signature: Boolean?,
    val scan: Boolean?,
    val comment: Boolean?,
    val photo: Boolean?
)
