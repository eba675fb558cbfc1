/*
 * Holds the SyncTasksOrigin value given to a sync-tasks run.
 */
package com.fenratro.core.usecase.round.synctasks

data class SyncTasksInput(
    val origin: SyncTasksOrigin
)
