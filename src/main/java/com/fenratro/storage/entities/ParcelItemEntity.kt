/*
 * Holds one stored item inside a parcel, linked back by parcelId, with its own optional status,
 * barcode, quantity counts, damage info, grouping and labels. Equality compares all fifteen fields
 * in order and hashCode folds all fifteen the same way. An item equals another only when every
 * column matches, counts and labels included.
 */
package com.fenratro.storage.entities

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.DamageInfo

/**
 * quantity is always present while processedQuantity may be null; nothing here relates the two
 * values.
 */
class ParcelItemEntity(
    @JvmField val parcelItemId: String,
    @JvmField val type: String?,
    @JvmField val status: DeliveryStatus?,
    @JvmField val name: String?,
    @JvmField val barcode: String?,
    @JvmField val quantity: Int,
    @JvmField val damageInfo: DamageInfo,
    @JvmField val parcelId: String,
    @JvmField val dimensions: Map<String, Double>?,
    @JvmField val metadata: Map<String, Any?>?,
    @JvmField val processedQuantity: Int?,
    @JvmField val group: String?,
    @JvmField val labels: List<String>?,
    @JvmField val reference: String?,
    @JvmField val createdByUserId: String?

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ParcelItemEntity) return false

        if (this.parcelItemId != other.parcelItemId) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.status != other.status) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.barcode != other.barcode) {
            return false
        }
        if (this.quantity != other.quantity) {
            return false
        }
        if (this.damageInfo != other.damageInfo) {
            return false
        }
        if (this.parcelId != other.parcelId) {
            return false
        }
        if (this.dimensions != other.dimensions) {
            return false
        }
        if (this.metadata != other.metadata) {
            return false
        }
        if (this.processedQuantity != other.processedQuantity) {
            return false
        }
        if (this.group != other.group) {
            return false
        }
        // labels compare as an ordered list, so the same labels in another order make two items
        // unequal.
        if (this.labels != other.labels) {
            return false
        }
        if (this.reference != other.reference) {
            return false
        }
        if (this.createdByUserId != other.createdByUserId) {
            return false
        }
        return true
    }

    /**
     * Uses the same 31-based fold as the other entities. quantity is an Int and is added as its
     * own value, so a running result of 2 and a quantity of 5 give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = parcelItemId.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + damageInfo.hashCode()
        result = 31 * result + parcelId.hashCode()
        // From here on, hashCode is called directly on nullable columns. Kotlin's Any?.hashCode()
        // extension returns 0 for null, so these lines match the explicit ?: 0 form used above.
        result = 31 * result + dimensions.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + processedQuantity.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + reference.hashCode()
        result = 31 * result + createdByUserId.hashCode()
        return result
    }

    override fun toString(): String {
        // parcelItemId is printed under the key id.
        return (
                "ParcelItemEntity(id=" + parcelItemId + ", type=" + type
                        + ", status=" + status + ", name=" + name + ", barcode=" + barcode
                        + ", quantity=" + quantity + ", damageInfo=" + damageInfo
                        + ", parcelId=" + parcelId + ", dimensions=" + dimensions
                        + ", metadata=" + metadata + ", processedQuantity=" + processedQuantity
                        + ", group=" + group + ", labels=" + labels + ", reference=" + reference
                        + ", createdByUserId=" + createdByUserId + ")"
                )
    }
}
