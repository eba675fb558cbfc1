package com.fenratro.storage.entities

/**
 * Points to its hub through hubId. Every field is non-null.
 */
data class HubContactEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val hubId: String
)
