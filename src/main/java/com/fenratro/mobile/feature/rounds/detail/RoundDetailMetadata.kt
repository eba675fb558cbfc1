/*
 * Pairs a localized metadata label with its value for a round's detail.
 */
package com.fenratro.mobile.feature.rounds.detail

data class RoundDetailMetadata(
    val description: String,
    val value: String
)
