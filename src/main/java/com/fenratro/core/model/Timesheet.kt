package com.fenratro.core.model

data class Timesheet(
    val days: List<List<TimesheetRange>>,
    val breaks: List<TimesheetBreak>
)
