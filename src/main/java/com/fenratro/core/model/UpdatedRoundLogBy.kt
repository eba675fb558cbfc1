/*
 * Identifies who updated a round log: the id is required, and both name parts are optional.
 */
package com.fenratro.core.model

data class UpdatedRoundLogBy(
    val id: String,
    val firstName: String?,
    val lastName: String?
)
