/*
 * Holds paging parameters; strings default to empty, start and end to today's first and last
 * instant at the system offset, and pageSize to 500.
 */
package com.fenratro.api.models.sfs.gettasks

import java.time.LocalTime
import java.time.OffsetDateTime

data class SfsGetTasksParamsDto(
    var platform: String = "",
    var hubId: String = "",
    var flow: String = "",
    var start: OffsetDateTime = OffsetDateTime.now().with(LocalTime.MIN),
    var end: OffsetDateTime = OffsetDateTime.now().with(LocalTime.MAX),
    var full: String = "",
    val page: Int = 0,
    val pageSize: Int = 500,
)
