/*
 * Holds six nullable Boolean flags that SfsCreateTaskDriverRequiresDtoJsonAdapter reads and
 * writes; a null means the key was absent or JSON null.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskDriverRequiresDto(
    val signature: Boolean?,
    val signatureAndComment: Boolean?,
    val scan: Boolean?,
    val comment: Boolean?,
    val photo: Boolean?,
    val contactless: Boolean?
)
