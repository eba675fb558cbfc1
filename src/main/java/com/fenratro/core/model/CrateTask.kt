/*
 * Describes a crate task; type and sequence are required, the rest optional.
 */
package com.fenratro.core.model

import java.time.OffsetDateTime

data class CrateTask(
    val taskId: String?,
    val type: String,
    val date: OffsetDateTime?,
    val sequence: String,
    val client: String?,
    val roundName: String?,
)
