/*
 * Models the rows of the task list as a sealed set of task, hub header and empty-hub entries. Each
 * entry supplies the layout id that the adapter uses as its view type and the key that it uses for
 * item identity. Task rows derive all their display text from the SfsTask when they are
 * constructed.
 */
package com.fenratro.mobile.feature.sfs.tasks

import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * areItemsTheSame compares keys, so each key must be unique within one list.
 */
sealed class SfsTaskListUiModel {
    abstract val layoutResId: Int
    abstract val key: String

    data class SfsTaskItem(
        val task: SfsTask,
        val dateFormatter: DateFormatter
    ) : SfsTaskListUiModel() {
        val taskId = task.id.toString()
        val trackingCode = task.trackingId
        val address = task.address.orEmpty()
        val notes = task.instructions.orEmpty()
        val timeWindow =
            "${dateFormatter.formatTime(task.start)} - ${dateFormatter.formatTime(task.stop)}"
        /**
         * The pattern uses the default locale for the day name and the system zone for the date.
         */
        val dayLabel = task.start.format(
            DateTimeFormatter.ofPattern("EEEE dd/MM/yyyy").withZone(ZoneId.systemDefault())
        )
        val customerName: String = task.person.orEmpty()
        val instructions: String = task.instructions.orEmpty()

        override val layoutResId: Int
            get() = R.layout.row_sfs_tasks

        override val key: String
            get() = taskId
    }

    data class SfsHubHeader(
        val hubId: String,
        val name: String,
        val taskCount: Int
    ) : SfsTaskListUiModel() {
        val label = name

        override val layoutResId: Int
            get() = R.layout.row_sfs_task_header

        /**
         * Keyed by the display name rather than hubId, so headers with equal names count as the
         * same item.
         */
        override val key: String
            get() = label
    }

    data class SfsTaskNoItem(val hubId: String) : SfsTaskListUiModel() {
        override val layoutResId: Int
            get() = R.layout.row_sfs_no_tasks

        override val key: String = hubId
    }
}
