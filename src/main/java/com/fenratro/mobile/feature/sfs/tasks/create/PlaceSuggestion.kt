/*
 * Pairs a place id with display text, and `toString` returns only the text.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

data class PlaceSuggestion(val placeId: String, val description: String) {

    override fun toString() = description
}
