/*
 * Holds the damage record of a task item: a flag and two string lists.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsTaskItemDamagedDto(
    val confirmed: Boolean,
    val pictures: List<String>,
    val picturesInfo: List<String>
)
