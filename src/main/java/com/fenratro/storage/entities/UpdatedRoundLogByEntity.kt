/*
 * Holds an id plus first and last names, either of which may be null.
 */
package com.fenratro.storage.entities

data class UpdatedRoundLogByEntity(
    @JvmField val id: String,
    @JvmField val firstName: String?,
    @JvmField val lastName: String?
)
