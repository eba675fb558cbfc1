/*
 * Holds one ship-from-store task as a large data class in which display values sit flat next to
 * nested create-task objects. Because it implements java.io.Serializable, every property's runtime
 * value must itself be serializable for the task to be written; OffsetDateTime is. Several
 * constructor properties are var (latitude, longitude, start, stop, items, serviceTime,
 * hasBeenPaid). Being constructor properties, they feed equals and hashCode, so changing them
 * changes both, which matters if a task is used as a key or kept in a set. Four more mutable
 * properties are declared in the class body and stay outside the generated data-class members.
 */
package com.fenratro.core.model.sfs

import com.fenratro.core.model.sfs.createtask.SfsCreateTaskContact
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskDeliveryLocation
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskGeometry
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskTimeWindow
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskActualTime
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskAssets
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskCollect
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskCreatedBy
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskDelay
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskExecution
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskExternalCarrier
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskNotificationSettings
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskRequires
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskSource
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * A ship-from-store task as the task list shows it. Contact, address and building values are kept
 * flat for display and also nested (contact, location) for sending the task back when it is
 * edited. Serializable, so it can travel as a navigation argument.
 */
data class SfsTask(
    val id: String,
    val hub: String,
    val by: String,
    val person: String?,
    val phone: String?,
    val address: String,
    var latitude: Double,
    var longitude: Double,
    val countryCode: String,
    val country: String,
    val city: String,
    val street: String?,
    val number: String?,
    val zip: String?,
    val addressLines: List<String>?,
    val geometry: SfsCreateTaskGeometry?,
    val price: Float,
    val email: String?,
    val extraEmails: List<String>?,
    val extraPhones: List<String>?,
    val floor: String?,
    val hasElevator: Boolean?,
    val hasInterphone: Boolean?,
    val interphoneCode: String?,
    val digicode1: String?,
    val digicode2: String?,
    val instructions: String?,
    val platform: String,
    val taskId: String,
    val associatedName: String?,
    val hubName: String,
    val progress: String,
    val status: String,
    val timeslot: String,
    var start: OffsetDateTime,
    var stop: OffsetDateTime,
    var items: List<SfsGetTaskItem>,
    val order: String,
    val flux: String,
    val whenParam: String,
    val geocodeScore: Int,
    val client: String,
    val platformName: String?,
    val announcement: String?,
    val type: String?,
    val skills: List<String>?,
    val labels: List<String>?,
    var serviceTime: Int?,
    val sourceHash: String?,
    val updated: String?,
    val attempts: Int?,
    val createdBy: SfsCreateTaskCreatedBy,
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
    val arhcived: Boolean?,
    val setToInvoice: Boolean?,
    val createTaskTimeslot: String,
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
    val externalScheduling: Boolean?,
    val updateAddressBook: Boolean?,
    val timeWindow2: SfsCreateTaskTimeWindow?,
    val timeslotChunkId: String?,
    val source: SfsCreateTaskSource?,
    val location: SfsCreateTaskDeliveryLocation,
    val errorLocation: SfsCreateTaskSource?,
    val notificationSettings: SfsCreateTaskNotificationSettings?,
    val contact: SfsCreateTaskContact,
    val requires: SfsCreateTaskRequires?,
    val delay: SfsCreateTaskDelay?,
    val externalCarrier: SfsCreateTaskExternalCarrier?,
    val actualTime: SfsCreateTaskActualTime?,
    val execution: SfsCreateTaskExecution?,
    val collect: SfsCreateTaskCollect?,
    val assets: SfsCreateTaskAssets?,
    // Set after construction from the response; a missing value is stored as false.
    var hasBeenPaid: Boolean = false
) : Serializable {
    // A named task keeps its own service time; the timeslot step copies the chosen slot below.
    var name: String? = null
    // Declared in the body, so equals, hashCode, toString and copy ignore it. copy() returns a
    // task with this back at null, and two tasks that differ only here compare equal. As a
    // non-transient field it is still kept by Java serialization.
    var sourceTimeslotId: String? = null
    // Follows the same rules as sourceTimeslotId: it starts null on every new instance and on
    // every copy, and survives serialization.
    var timeslotId: String? = null
    // Also a body property: it starts null, is set only after construction, and is lost on copy().
    var unavailableReason: String? = null
}
