package com.fenratro.storage.entities

/**
 * Not a table of its own; it is stored inside the requires column of RoundEntity.
 */
data class RoundRequiresEntity(
    val dispatcherSignature: Boolean,
    val scanHubStart: Boolean,
    val scanHubEnd: Boolean
)
