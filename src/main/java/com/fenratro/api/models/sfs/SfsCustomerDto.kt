/*
 * Describes a customer with required id, by, contact and address, plus optional notification
 * settings and instructions; the generated adapter rejects input that lacks a required field.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskNotificationSettingsDto

@JsonClass(generateAdapter = true)
data class SfsCustomerDto(
    val id: String,
    val by: String,
    val contact: SfsCustomerContactDto,
    val address: SfsCustomerAddressDto,
    val notificationSettings: SfsCreateTaskNotificationSettingsDto?,
    val instructions: String?,
)
