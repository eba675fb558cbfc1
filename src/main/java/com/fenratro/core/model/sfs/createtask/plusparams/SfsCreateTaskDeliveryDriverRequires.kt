/*
 * Serializable driver requirement flags for delivery, covering prep steps (checklist, scan, batch
 * scan) and completion steps such as signature, photo and contactless. Each flag is nullable, so
 * it can be true, false or unset.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskDeliveryDriverRequires(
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
) : Serializable
