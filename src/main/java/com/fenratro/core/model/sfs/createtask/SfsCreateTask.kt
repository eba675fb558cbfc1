/*
 * Carries one task record: nullable mongoId and id, the by, platform, endpoint, hub and flux
 * strings, a delivery object, a list of SfsGetTaskItem entries, and an optional status and
 * whenParam. equals, hashCode and toString all cover the same eleven fields in the same order, so
 * equal records always hash alike.
 */
package com.fenratro.core.model.sfs.createtask

import com.fenratro.core.model.sfs.SfsGetTaskItem

class SfsCreateTask(
    val mongoId: String?,
    val id: String?,
    val by: String,
    val platform: String,
    val endpoint: String,
    val delivery: SfsCreateTaskDelivery,
    val items: List<SfsGetTaskItem>,
    val hub: String,
    val flux: String,
    val status: String?,
    val whenParam: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SfsCreateTask) return false

        // mongoId and id are nullable. Two records that both lack them still compare equal if
        // every other field matches.
        if (mongoId != other.mongoId) return false
        if (id != other.id) return false
        if (by != other.by) return false
        if (platform != other.platform) return false
        if (endpoint != other.endpoint) return false
        if (delivery != other.delivery) return false
        // List equality checks elements in order, so the same items in a different order make the
        // tasks unequal. Both delivery and items rely on their own equals.
        if (items != other.items) return false
        if (hub != other.hub) return false
        if (flux != other.flux) return false
        if (status != other.status) return false
        if (whenParam != other.whenParam) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from 0 when mongoId is null, then folds in each later field with 31 * result.
        var result = mongoId?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + by.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + endpoint.hashCode()
        result = 31 * result + delivery.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + hub.hashCode()
        result = 31 * result + flux.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (whenParam?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SfsCreateTask(mongoId=$mongoId, id=$id, by=$by, platform=$platform, " +
            "endpoint=$endpoint, delivery=$delivery, items=$items, hub=$hub, flux=$flux, " +
            "status=$status, whenParam=$whenParam)"
    }


}
