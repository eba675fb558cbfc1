/*
 * Models the task list rows as a sealed type: task rows and hub headers, each giving the id used
 * for diffing and its layout. TaskItem works out all its display values once at construction from
 * its Task and DateFormatter. HubHeader derives its title from its name and its icon rotation from
 * its collapsed flag.
 */
package com.fenratro.mobile.feature.driver.mission.tasks

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.Task
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes
import com.fenratro.mobile.shared.resource.providers.DateFormatter

sealed class TaskListUiModel {

    abstract val id: String

    @get:LayoutRes
    abstract val layoutRes: Int

    data class TaskItem(
        val task: Task,
        private val dateFormatter: DateFormatter
    ) : TaskListUiModel() {

        val taskId = task.taskId

        @get:StringRes
        val statusColor: Int = task.status.getStatusStringRes()

        @get:ColorRes
        val statusBackground: Int = task.status.getStatusColorRes()

        /**
         * A missing window gives "". A missing start or stop leaves that side blank, so a window
         * with only a start reads as the formatted start followed by " - ".
         */
        val timeWindowText: String = task.timeWindow?.let { window ->
            "${window.start?.let(dateFormatter::formatTime).orEmpty()} - ${
                window.stop?.let(dateFormatter::formatTime).orEmpty()
            }"
        } ?: ""

        // Falls back to the contact's name when no person is set.
        val contactName: String =
            task.contact?.let { contact ->
                if (contact.person.isNullOrEmpty()) contact.name else contact.person
            } ?: ""

        /**
         * Only DELIVERY gets the truck icon; every other step type uses the pickup icon.
         */
        @DrawableRes
        val iconRes: Int = when (task.type) {
            RoundStepType.DELIVERY -> R.drawable.ic_truck_24dp
            else -> R.drawable.ic_pickup_24dp
        }

        override val id: String get() = taskId
        override val layoutRes: Int get() = R.layout.item_task
    }

    data class HubHeader(
        val hubId: String,
        val name: String,
        val taskCount: Int,
        val isCollapsed: Boolean
    ) : TaskListUiModel() {

        val title: String = name

        /**
         * Turn of the header icon in degrees: 0 when collapsed, 180 when expanded.
         */
        val rotation: Int = if (isCollapsed) 0 else 180

        /**
         * Headers are matched by their name, while task rows use taskId.
         */
        override val id: String get() = title
        override val layoutRes: Int get() = R.layout.item_hub_header
    }
}
