package com.fenratro.storage.entities

/**
 * Only id is guaranteed; firstName and lastName may each be null independently.
 */
data class UpdatedRoundLogByEntity(
    val id: String,
    val firstName: String?,
    val lastName: String?
)
