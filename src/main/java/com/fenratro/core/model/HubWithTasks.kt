package com.fenratro.core.model

/**
 * A hub together with its number of tasks and the tasks themselves.
 */
data class HubWithTasks(
    val id: String,
    val name: String,
    val numTasks: Int,
    val tasks: List<Any>
)
