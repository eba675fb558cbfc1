/*
 * Defines an immutable record of one delivery task: a small set of non-null core values (location,
 * timeWindow, contact, price, hub, flux, by, endpoint, items) plus many nullable extras, including
 * nested objects from the plusparams package. Because it is a data class, it gets equals,
 * hashCode, copy and componentN over all constructor properties. Any change means building a new
 * instance with copy. Its equality depends on SfsCreateTaskDeliveryLocation, whose equals compares
 * only the address string.
 */
package com.fenratro.core.model.sfs.createtask

import com.fenratro.core.model.sfs.SfsGetTaskItem
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskActualTime
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskAssets
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskCollect
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskDelay
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskExecution
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskExternalCarrier
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskNotificationSettings
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskSource

/**
 * Generated equality compares every property, but location compares only by address. Two
 * deliveries whose locations differ only in coordinates, geocode score, city or geo array are
 * therefore equal and hash alike. Lists and the dimensions map compare by content. timeWindow2
 * reuses the type of timeWindow, errorLocation reuses that of source, and products and
 * returnedProducts reuse the item type of items.
 */
data class SfsCreateTaskDelivery(
    val mongoId: String?,
    val id: String?,
    val location: SfsCreateTaskDeliveryLocation,
    val timeWindow: SfsCreateTaskTimeWindow,
    val contact: SfsCreateTaskContact,
    val instructions: String?,
    val price: Float,
    val hasBeenPaid: Boolean?,
    val hub: String,
    val flux: String,
    val by: String,
    val taskId: String?,
    val platform: String?,
    val endpoint: String,
    val type: String?,
    val items: List<SfsGetTaskItem>,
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
    val whenParam: String?,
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
    val products: List<SfsGetTaskItem>?,
    val returnedProducts: List<SfsGetTaskItem>?,
    val customerCalls: List<String>?,
    val categoriesDetails: List<String>?,
    val imagePath: String?,
    val hasRejectedProducts: Boolean?,
    val isExternalScheduling: Boolean?,
    val updateAddressBook: Boolean?,
    val timeWindow2: SfsCreateTaskTimeWindow?,
    val timeslotChunkId: String?,
    val source: SfsCreateTaskSource?,
    val errorLocation: SfsCreateTaskSource?,
    val notificationSettings: SfsCreateTaskNotificationSettings?,
    val requires: SfsCreateTaskRequires?,
    val delay: SfsCreateTaskDelay?,
    val externalCarrier: SfsCreateTaskExternalCarrier?,
    val actualTime: SfsCreateTaskActualTime?,
    val execution: SfsCreateTaskExecution?,
    val collect: SfsCreateTaskCollect?,
    val assets: SfsCreateTaskAssets?
)
