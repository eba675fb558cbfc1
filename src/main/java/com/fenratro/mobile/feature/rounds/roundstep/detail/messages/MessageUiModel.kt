/*
 * Display data for one message row; sentBy defaults to an empty string.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages

data class MessageUiModel(
    val primaryColor: String,
    val notificationId: String,
    val message: String,
    val title: String?,
    val sentBy: String = "",
    val sentAt: String
)
