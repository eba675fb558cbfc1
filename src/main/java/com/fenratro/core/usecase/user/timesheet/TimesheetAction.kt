package com.fenratro.core.usecase.user.timesheet

/**
 * A timesheet event of the driver; value is the work-event-type sent to the server.
 */
enum class TimesheetAction(val value: String) {
    START_DAY("start-day"),
    END_DAY("end-day"),
    START_BREAK("start-break"),
    END_BREAK("end-break")
}
