/*
 * Holds four independent nullable flags; nothing here stops several of them being true at once.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskServiceDriverRequires(
    val signature: Boolean?,
    val signatureAndComment: Boolean?,
    val comment: Boolean?,
    val photo: Boolean?
) : Serializable
