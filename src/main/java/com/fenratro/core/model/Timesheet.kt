/*
 * Timesheet made of two lists of ranges, one for days and one for breaks.
 */
package com.fenratro.core.model

data class Timesheet(
    val days: List<TimesheetRange>,
    val breaks: List<TimesheetRange>
)
