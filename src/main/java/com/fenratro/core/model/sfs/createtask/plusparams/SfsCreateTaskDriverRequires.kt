/*
 * Serializable nullable flags for driver signature, comment, scan, photo and contactless, with no
 * prep flags.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskDriverRequires(
    val signature: Boolean?,
    val signatureAndComment: Boolean?,
    val scan: Boolean?,
    val comment: Boolean?,
    val photo: Boolean?,
    val contactless: Boolean?
) : Serializable
