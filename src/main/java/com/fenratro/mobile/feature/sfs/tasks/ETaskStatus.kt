package com.fenratro.mobile.feature.sfs.tasks

import androidx.annotation.StringRes
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.getStatusStringRes

/**
 * Labels of a ship-from-store task's status. The status values are the API's delivery status
 * names ([DeliveryStatus]); a value that is none of them shows as pending.
 */
object ETaskStatus {

    @StringRes
    fun from(status: String): Int =
        DeliveryStatus.entries.find { it.name == status }?.getStatusStringRes()
            ?: R.string.sfs_task_item_status_pending

    /**
     * The task list reads the status from the task's instructions text.
     */
    @StringRes
    fun fromInstructions(instructions: String): Int = from(instructions)
}
