/*
 * Records one status change of a parcel item: the status it moved to, when it happened, and the
 * item and parcel it belongs to. It has no id of its own, so two entries are equal only when all
 * four fields match.
 */
package com.fenratro.storage.entities

import com.fenratro.api.models.DeliveryStatus
import java.time.OffsetDateTime

class ParcelItemLogEntity(
    @JvmField val toStatus: DeliveryStatus,
    @JvmField val occurredAt: OffsetDateTime,
    @JvmField val parcelItemId: String,
    @JvmField val parcelId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ParcelItemLogEntity) return false

        val entity = other
        if (this.toStatus != entity.toStatus) {
            return false
        }
        // OffsetDateTime equality compares both the local date-time and the offset, so the same
        // instant recorded with different offsets makes two entries unequal.
        if (this.occurredAt != entity.occurredAt) {
            return false
        }
        if (this.parcelItemId != entity.parcelItemId) {
            return false
        }
        if (this.parcelId != entity.parcelId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = toStatus.hashCode()
        result = 31 * result + occurredAt.hashCode()
        result = 31 * result + parcelItemId.hashCode()
        result = 31 * result + parcelId.hashCode()
        return result
    }

    /**
     * Keys are shortened here: toStatus prints as to and occurredAt as when.
     */
    override fun toString(): String {
        return (
                "ParcelItemLogEntity(to=" + toStatus
                        + ", when=" + occurredAt + ", parcelItemId=" + parcelItemId
                        + ", parcelId=" + parcelId + ")"
                )
    }
}
