/*
 * Eleven nullable Boolean flags for Moshi: the prep-prefixed preparation checks, followed by the
 * plain signature, scan, comment, photo and contactless requirements.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskDeliveryDriverRequiresDto(
    val prepCheckList: Boolean?,
    val prepScan: Boolean?,
    val prepBatchScanItems: Boolean?,
    val signatureAndComment: Boolean?,
    val signatureAndItemConcerns: Boolean?,
    val signature: Boolean?,
    val scan: Boolean?,
    val batchScanItems: Boolean?,
    val comment: Boolean?,
    val photo: Boolean?,
    val contactless: Boolean?
)
