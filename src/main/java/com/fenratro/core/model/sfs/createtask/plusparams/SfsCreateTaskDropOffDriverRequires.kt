/*
 * Serializable drop-off driver flags, like the delivery driver flags but without
 * prepBatchScanItems, batchScanItems or contactless.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskDropOffDriverRequires(
    val prepCheckList: Boolean?,

    val prepScan: Boolean?,

    val signatureAndComment: Boolean?,
    val signatureAndItemConcerns: Boolean?,

    val signature: Boolean?,
    val scan: Boolean?,
    val comment: Boolean?,
    val photo: Boolean?
) : Serializable
