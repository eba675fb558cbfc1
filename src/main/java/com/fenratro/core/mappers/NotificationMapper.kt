/*
 * Converts a NotificationDto into the core Notification, rebuilding each content entry and its
 * messages as core types. Top-level fields and the trigger are copied directly, and both nested
 * lists keep their order because each is mapped element by element.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.NotificationDto
import com.fenratro.core.model.Notification
import com.fenratro.core.model.NotificationContent
import com.fenratro.core.model.NotificationData
import com.fenratro.core.model.NotificationMessage

object NotificationMapper {
    /**
     * Expects non-null contents, messages and data on the DTO, because they are read without null
     * checks; only distance is carried into NotificationData.
     */
    fun toNotification(dto: NotificationDto): Notification {
        return Notification(
            id = dto.id,
            name = dto.name,
            deliveryType = dto.deliveryType,
            notificationType = dto.notificationType,
            contents = dto.contents.map {
                NotificationContent(
                    id = it.id,
                    language = it.language,
                    isDefault = it.isDefault,
                    messages = it.messages.map { data ->
                        NotificationMessage(
                            id = data.id,
                            mode = data.mode,
                            content = data.content
                        )
                    }
                )
            },
            data = NotificationData(distance = dto.data.distance),
            trigger = dto.trigger
        )
    }
}
