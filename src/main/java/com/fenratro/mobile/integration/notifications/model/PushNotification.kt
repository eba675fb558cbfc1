/*
 * One parsed push: display text, category, event type and update command.
 */
package com.fenratro.mobile.integration.notifications.model

data class PushNotification(
    val content: String,
    val category: PushCategory,
    val type: PushType,
    val pushUpdateCommand: PushUpdateCommand
)
