/*
 * Wraps a required list of id-name items under itemTypes.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsItemListDto(
        val itemTypes: List<SfsGenericItemDto>,
)
