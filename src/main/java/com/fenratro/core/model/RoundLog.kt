package com.fenratro.core.model

import com.fenratro.api.models.RoundStatus
import java.time.OffsetDateTime

/**
 * by may be null; to, id and time are always required.
 */
data class RoundLog(
    val to: RoundStatus,
    val id: String,
    val by: UpdatedRoundLogBy?,
    val time: OffsetDateTime
)
