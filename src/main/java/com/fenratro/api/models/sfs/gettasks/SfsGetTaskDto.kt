/*
 * Holds one task record as decoded from JSON by Moshi, with a fixed core of required fields and a
 * long tail of optional ones. Nested parts are read into the task, location, contact and
 * time-window DTOs of this package, while several sub-objects reuse the DTO types of the
 * task-creation package. The properties declared with var can be changed after decoding, and the
 * properties declared with val cannot.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskTimeWindowDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskActualTimeDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskAssetsDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskCollectDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskCreatedByDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskDelayDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExecutionDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskExternalCarrierDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskNotificationSettingsDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskRequiresDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskSourceDto

@JsonClass(generateAdapter = true)
data class SfsGetTaskDto(
    @Json(name = "_id")
    val id: String,

    val taskId: String,
    val associatedName: String?,

    val hubName: String,

    val client: String,
    val location: SfsLocationDto,
    val progress: String,

    val status: String,

    val contact: SfsContactDto,
    val instructions: String?,
    val items: List<SfsTaskItemDto>,
    val platform: String,
    val by: String,

    val timeslot: String,
    val timeWindow: SfsTimeWindowDto,

    val price: Float?,
    val hasBeenPaid: Boolean?,
    val hub: String,
    val order: String,
    val flux: String,
    @Json(name = "when")
    val whenParam: String,

    var platformName: String? = null,
    var announcement: String? = null,
    var type: String? = null,
    var skills: List<String>? = null,
    var labels: List<String>? = null,
    var serviceTime: Int? = null,
    var sourceHash: String? = null,
    var updated: String? = null,
    var attempts: Int? = null,
    var createdBy: SfsCreateTaskCreatedByDto,
    var carrierAssociationRejected: Boolean? = null,
    var timeslotReservationId: String? = null,
    var trackingId: String? = null,
    var targetFlux: String? = null,
    var numberOfPlannings: Int? = null,
    var date: String? = null,
    var timeWindowMargin: Int? = null,
    var dimensions: Map<String, String>? = null,
    var optimizationCount: Int? = null,
    var closureDate: String? = null,
    var lastOfflineUpdatedAt: String? = null,
    var replanned: Boolean? = null,
    var arhcived: Boolean? = null,
    var setToInvoice: Boolean? = null,
    var paymentType: String? = null,
    var collectedAmount: Float? = null,
    var categories: List<String>? = null,
    var intakeJobId: String? = null,
    var useRefactoredProcess: Boolean? = null,
    var issues: List<String>? = null,
    var notifications: List<String>? = null,
    var attachments: List<String>? = null,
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
