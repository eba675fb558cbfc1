/*
 * One suggested place: its id, main line and optional second line.
 */
package com.fenratro.library.places

data class AddressSuggestion(
    val placeId: String,
    val primaryText: String,
    val secondaryText: String?,
)
