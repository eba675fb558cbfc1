package com.fenratro.core.model

/**
 * Basic information of a fetched round: its id, name, driver and stops.
 */
data class FetchedRound(
    val id: String,
    val name: String,
    val driver: Driver?,
    val stops: List<Any>?
)
