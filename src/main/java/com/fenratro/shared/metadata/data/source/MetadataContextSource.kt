package com.fenratro.shared.metadata.data.source

import kotlinx.coroutines.flow.Flow

/**
 * The JSON text of a task that metadata conditions are evaluated against.
 */
interface MetadataContextSource {
    /** The task's JSON now, or null when the task is not stored. */
    suspend fun getTaskContext(taskId: String): String?

    /** The task's JSON, again each time the task changes. */
    fun observeTaskContext(taskId: String): Flow<String?>
}
