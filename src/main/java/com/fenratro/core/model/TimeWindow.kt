/*
 * Time window whose start and stop are both nullable, so either bound may be missing.
 */
package com.fenratro.core.model

import java.time.OffsetDateTime

data class TimeWindow(
    val start: OffsetDateTime?,
    val stop: OffsetDateTime?
)
