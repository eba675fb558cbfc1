package com.fenratro.mobile.feature.sfs.tasks

import androidx.annotation.StringRes
import com.fenratro.api.models.ParcelProgress
import com.fenratro.mobile.R

/**
 * Progress of a ship-from-store task: the API's task progress values, [ParcelProgress] itself.
 */
typealias ETaskProgress = ParcelProgress

/**
 * Label shown on the task details for this progress.
 */
@StringRes
fun ETaskProgress.resourceString(): Int = when (this) {
    ParcelProgress.ANNOUNCED -> R.string.sfs_task_progress_announced
    ParcelProgress.ERROR -> R.string.error
    ParcelProgress.DISCARDED -> R.string.sfs_task_progress_discarded
    ParcelProgress.GEOCODED -> R.string.sfs_task_progress_geocoded
    ParcelProgress.ASSIGNED -> R.string.sfs_task_progress_assigned
    ParcelProgress.ONGOING -> R.string.sfs_task_progress_ongoing
    ParcelProgress.MISSING -> R.string.delivery_status_missing
    ParcelProgress.COMPLETED -> R.string.completed
    ParcelProgress.READY_TO_COLLECT -> R.string.delivery_status_ready_to_collect
    ParcelProgress.UNPLANNED -> R.string.sfs_task_progress_unplanned
}
