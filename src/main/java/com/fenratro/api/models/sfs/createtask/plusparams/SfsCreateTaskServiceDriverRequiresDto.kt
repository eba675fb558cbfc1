/*
 * Holds four nullable Boolean flags, which SfsCreateTaskServiceDriverRequiresDtoJsonAdapter reads
 * and writes under the same key names.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskServiceDriverRequiresDto(
    val signature: Boolean?,
    val signatureAndComment: Boolean?,
    val comment: Boolean?,
    val photo: Boolean?
)
