/*
 * Holds the full stored state of one parcel: round and task links, status and progress, a location
 * and an optional source, contact, payment and collect data, time windows, ordering values and two
 * pin strings. Instances are immutable, so a change means building a new one. copy does that for
 * the recipient identification result alone and reuses every other reference as is, so maps and
 * lists are shared with the original. equals compares all thirty-five columns in declaration order
 * and hashCode walks them in the same order, so the two must be edited together.
 */
package com.fenratro.storage.entities

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.PaymentType
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.TimeWindow

class ParcelEntity(
    @JvmField val parcelId: String,
    @JvmField val roundName: String?,
    @JvmField val deliveryStatus: DeliveryStatus,
    @JvmField val serviceType: ServiceType,
    @JvmField val progress: ParcelProgress,
    @JvmField val taskId: String,
    @JvmField val contact: ContactEntity?,
    @JvmField val roundStepId: String?,
    @JvmField val client: String,
    @JvmField val location: LocationEntity,
    @JvmField val source: LocationEntity?,
    @JvmField val instructions: String?,
    @JvmField val category: String?,
    @JvmField val dimensions: Map<String, Double>?,
    @JvmField val notificationSmsEnabled: Boolean,
    @JvmField val notificationEmailEnabled: Boolean,
    @JvmField val metadata: Map<String, Any?>?,
    @JvmField val endpoint: String?,
    @JvmField val contactlessPin: String?,
    @JvmField val recipientIdentificationPin: String?,
    @JvmField val recipientIdentification: RecipientIdentificationResultEntity?,
    @JvmField val paymentType: PaymentType?,
    @JvmField val price: Double?,
    @JvmField val collect: CollectEntity,
    @JvmField val timeWindow: TimeWindow?,
    @JvmField val estimatedTimeWindow: TimeWindow?,
    @JvmField val categoryNames: List<String>?,
    @JvmField val hasDependency: String?,
    @JvmField val dependency: String?,
    @JvmField val initialSequence: Int?,
    @JvmField val requires: ParcelRequiresEntity?,
    @JvmField val platform: String,
    @JvmField val driver: DriverEntity?,
    @JvmField val sequence: Int?,
    @JvmField val by: String?
) {

    /**
     * A copy with another recipient identification result; every other column is kept.
     */
    fun copy(recipientIdentification: RecipientIdentificationResultEntity?): ParcelEntity = ParcelEntity(
        parcelId,
        roundName,
        deliveryStatus,
        serviceType,
        progress,
        taskId,
        contact,
        roundStepId,
        client,
        location,
        source,
        instructions,
        category,
        dimensions,
        notificationSmsEnabled,
        notificationEmailEnabled,
        metadata,
        endpoint,
        contactlessPin,
        recipientIdentificationPin,
        recipientIdentification,
        paymentType,
        price,
        collect,
        timeWindow,
        estimatedTimeWindow,
        categoryNames,
        hasDependency,
        dependency,
        initialSequence,
        requires,
        platform,
        driver,
        sequence,
        by
    )

    // A single differing column makes two parcels unequal, so a parcel whose status or sequence
    // moved is a different value even with the same parcelId. Code that wants identity by id must
    // compare parcelId itself.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Covers both null and foreign types and smart-casts other for the checks below.
        if (other !is ParcelEntity) return false

        val that = other
        if (this.parcelId != that.parcelId) {
            return false
        }
        if (this.roundName != that.roundName) {
            return false
        }
        if (this.deliveryStatus != that.deliveryStatus) {
            return false
        }
        if (this.serviceType != that.serviceType) {
            return false
        }
        if (this.progress != that.progress) {
            return false
        }
        if (this.taskId != that.taskId) {
            return false
        }
        // contact, location, source, collect, requires and driver compare through their own
        // equals, so a change inside any of them also makes the parcels unequal.
        if (this.contact != that.contact) {
            return false
        }
        if (this.roundStepId != that.roundStepId) {
            return false
        }
        if (this.client != that.client) {
            return false
        }
        if (this.location != that.location) {
            return false
        }
        if (this.source != that.source) {
            return false
        }
        if (this.instructions != that.instructions) {
            return false
        }
        if (this.category != that.category) {
            return false
        }
        // Maps compare by entries, so key order does not matter, but a null map and an empty map
        // are unequal.
        if (this.dimensions != that.dimensions) {
            return false
        }
        if (this.notificationSmsEnabled != that.notificationSmsEnabled) {
            return false
        }
        if (this.notificationEmailEnabled != that.notificationEmailEnabled) {
            return false
        }
        if (this.metadata != that.metadata) {
            return false
        }
        if (this.endpoint != that.endpoint) {
            return false
        }
        if (this.contactlessPin != that.contactlessPin) {
            return false
        }
        if (this.recipientIdentificationPin != that.recipientIdentificationPin) {
            return false
        }
        if (this.recipientIdentification != that.recipientIdentification) {
            return false
        }
        if (this.paymentType != that.paymentType) {
            return false
        }
        if (this.price != that.price) {
            return false
        }
        if (this.collect != that.collect) {
            return false
        }
        // timeWindow and estimatedTimeWindow are compared independently, so two parcels with the
        // same planned window but different estimates are unequal.
        if (this.timeWindow != that.timeWindow) {
            return false
        }

        if (this.estimatedTimeWindow != that.estimatedTimeWindow) {
            return false
        }
        // categoryNames compares as an ordered list, so the same names in another order make the
        // parcels unequal.
        if (this.categoryNames != that.categoryNames) {
            return false
        }
        if (this.hasDependency != that.hasDependency) {
            return false
        }
        if (this.dependency != that.dependency) {
            return false
        }
        if (this.initialSequence != that.initialSequence) {
            return false
        }
        if (this.requires != that.requires) {
            return false
        }
        if (this.platform != that.platform) {
            return false
        }
        if (this.driver != that.driver) {
            return false
        }
        // sequence and initialSequence are separate columns, so a parcel whose sequence changes
        // while initialSequence stays the same is still unequal to its earlier value.
        if (this.sequence != that.sequence) {
            return false
        }
        if (this.by != that.by) {
            return false
        }
        return true
    }

    // Starts from parcelId, then for each further column multiplies by 31 and adds that column's
    // hash, using 0 for a null. For example, a running value of 7 followed by a null roundName
    // gives 31 * 7 + 0 = 217 before deliveryStatus is added.
    override fun hashCode(): Int {
        var result = parcelId.hashCode()
        result = 31 * result + (roundName?.hashCode() ?: 0)
        result = 31 * result + deliveryStatus.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + (contact?.hashCode() ?: 0)
        result = 31 * result + (roundStepId?.hashCode() ?: 0)
        result = 31 * result + client.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        // true and false hash differently, so toggling either notification flag changes the
        // result.
        result = 31 * result + notificationSmsEnabled.hashCode()
        result = 31 * result + notificationEmailEnabled.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (endpoint?.hashCode() ?: 0)
        result = 31 * result + (contactlessPin?.hashCode() ?: 0)
        result = 31 * result + (recipientIdentificationPin?.hashCode() ?: 0)
        result = 31 * result + (recipientIdentification?.forced?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)

        // collect is non-null, so it is hashed without a null guard.
        result = 31 * result + collect.hashCode()
        result = 31 * result + (timeWindow?.hashCode() ?: 0)
        result = 31 * result + (estimatedTimeWindow?.hashCode() ?: 0)
        result = 31 * result + (categoryNames?.hashCode() ?: 0)
        result = 31 * result + (hasDependency?.hashCode() ?: 0)
        result = 31 * result + (dependency?.hashCode() ?: 0)
        result = 31 * result + (initialSequence?.hashCode() ?: 0)
        result = 31 * result + (requires?.hashCode() ?: 0)
        // platform is non-null, like parcelId, taskId and client, so its hash is added directly.
        result = 31 * result + platform.hashCode()
        result = 31 * result + (driver?.hashCode() ?: 0)
        result = 31 * result + (sequence?.hashCode() ?: 0)
        result = 31 * result + (by?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Every column is printed, both pin strings included. parcelId appears under the key id.
        return (
                "ParcelEntity(id=" + parcelId + ", roundName=" + roundName
                        + ", deliveryStatus=" + deliveryStatus + ", serviceType=" + serviceType
                        + ", progress=" + progress + ", taskId=" + taskId
                        + ", contact=" + contact + ", roundStepId=" + roundStepId
                        + ", client=" + client + ", location=" + location
                        + ", source=" + source + ", instructions=" + instructions
                        + ", category=" + category + ", dimensions=" + dimensions
                        + ", notificationSmsEnabled=" + notificationSmsEnabled + ", notificationEmailEnabled=" + notificationEmailEnabled
                        + ", metadata=" + metadata + ", endpoint=" + endpoint
                        + ", contactlessPin=" + contactlessPin + ", recipientIdentificationPin=" + recipientIdentificationPin
                        + ", recipientIdentification=" + recipientIdentification + ", paymentType=" + paymentType
                        + ", price=" + price + ", collect=" + collect
                        + ", timeWindow=" + timeWindow + ", estimatedTimeWindow=" + estimatedTimeWindow
                        + ", categoryNames=" + categoryNames + ", hasDependency=" + hasDependency
                        + ", dependency=" + dependency + ", initialSequence=" + initialSequence
                        + ", requires=" + requires + ", platform=" + platform
                        + ", driver=" + driver + ", sequence=" + sequence
                        + ", by=" + by + ")"
                )
    }
}
