/*
 * Holds two optional notification flags, sms and email.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskNotificationSettingsDto(
    val sms: Boolean?,
    val email: Boolean?

)
