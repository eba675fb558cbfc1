/*
 * Describes one delivery task as a Moshi model for JSON, used when creating a task. Nested objects
 * come from the plusparams types, and item lists reuse SfsTaskItemDto from the gettasks package,
 * so a change to that type changes this payload too. JSON keys follow the property names, except
 * for the remapped "when" key. Properties are read only at construction, so later edits need
 * copy().
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskActualTimeDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskAssetsDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskCollectDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDelayDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExecutionDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExternalCarrierDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskNotificationSettingsDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskSourceDto
import com.fenratro.api.models.sfs.gettasks.SfsTaskItemDto

/**
 * Moshi builds a generated adapter for this class. When reading, missing or null values for the
 * non-null properties without defaults (location, timeWindow, contact, price, hub, flux, by,
 * endpoint and items) make the adapter throw JsonDataException. Missing nullable properties become
 * null. _id and id are separate keys, so either can be filled. The key "when" binds to whenParam
 * because when is a Kotlin keyword.
 */
@JsonClass(generateAdapter = true)
data class SfsCreateTaskDeliveryDto(
    val _id: String?,
    val id: String?,
    val location: SfsCreateTaskDeliveryLocationDto,
    val timeWindow: SfsCreateTaskTimeWindowDto,
    val contact: SfsCreateTaskContactDto,
    val instructions: String?,
    val price: Float,
    val hub: String,
    val flux: String,
    val by: String,
    val taskId: String?,
    val platform: String?,
    val endpoint: String,
    val type: String?,
    val items: List<SfsTaskItemDto>,
    val progress: String?,
    val platformName: String?,
    val hubName: String?,
    val client: String?,
    val announcement: String?,
    val status: String?,
    val skills: List<String>?,
    val labels: List<String>?,
    val serviceTime: Int?,
    val sourceHash: String?,
    @Json(name = "when") val whenParam: String?,
    val updated: String?,
    val attempts: Int?,
    val createdBy: String?,
    val order: String?,
    val carrierAssociationRejected: Boolean?,
    val timeslotReservationId: String?,
    val trackingId: String?,
    val targetFlux: String?,
    val numberOfPlannings: Int?,
    val date: String?,
    val timeWindowMargin: Int?,
    val dimensions: Map<String, String>?,
    val optimizationCount: Int?,
    val hasBeenPaid: Boolean?,
    val closureDate: String?,
    val lastOfflineUpdatedAt: String?,
    val replanned: Boolean?,
    val archived: Boolean?,
    val setToInvoice: Boolean?,
    val timeslot: String?,
    val paymentType: String?,
    val collectedAmount: Float?,
    val categories: List<String>?,
    val intakeJobId: String?,
    val issues: List<String>?,
    val notifications: List<String>?,
    val attachments: List<String>?,
    val products: List<SfsTaskItemDto>?,
    val returnedProducts: List<SfsTaskItemDto>?,
    val customerCalls: List<String>?,
    val categoriesDetails: List<String>?,
    val imagePath: String?,
    val hasRejectedProducts: Boolean?,
    val isExternalScheduling: Boolean?,
    val updateAddressBook: Boolean?,
    val timeWindow2: SfsCreateTaskTimeWindowDto?,
    val timeslotChunkId: String?,
    val source: SfsCreateTaskSourceDto?,
    val errorLocation: SfsCreateTaskSourceDto?,
    val notificationSettings: SfsCreateTaskNotificationSettingsDto?,
    val requires: SfsCreateTaskRequiresDto?,
    val delay: SfsCreateTaskDelayDto?,
    val externalCarrier: SfsCreateTaskExternalCarrierDto?,
    val actualTime: SfsCreateTaskActualTimeDto?,
    val execution: SfsCreateTaskExecutionDto?,
    val collect: SfsCreateTaskCollectDto?,
    val assets: SfsCreateTaskAssetsDto?
)
