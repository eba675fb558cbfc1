/*
 * Hub summary whose numTasks is stored on its own, not computed from tasks.
 */
package com.fenratro.core.model.sfs

data class SfsHubWithTasks(
    val id: String,
    val name: String,
    val numTasks: Int,
    val tasks: List<Any>
)
