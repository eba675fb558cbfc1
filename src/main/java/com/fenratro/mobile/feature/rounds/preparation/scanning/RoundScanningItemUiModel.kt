/*
 * Defines the list row models for round scanning: a placeholder row built from task, round and
 * barcode fields, a single scanned parcel item, and a group of scanned items. The scanned models
 * compute every display field once, at construction, from their ParcelItem data, so a changed item
 * needs a new model. The group model adds per-status counts and an aggregate status that it maps
 * to string and color resources.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes

sealed class RoundScanningItemUiModel {
    data class PlaceholderItemUiModel(
        val itemType: String,
        val taskId: String,
        val sequenceNr: Int,
        val roundName: String,
        val quantity: String = "1",
        val itemName: String = "-",
        val barcode: String,
        val roundId: String,
        val roundStepId: String,
        val prepId: String?,
        val controlParameterEntries: List<ControlParameterRowUiModel>
    ) : RoundScanningItemUiModel()

    data class ScannedItemUiModel(
        val roundName: String,
        val parcelItem: ParcelItem,
        val taskItemRefuseToWorkOnUIModel: TaskItemRefuseToWorkOnUIModel,
        val orderNumber: String?,
        val quantityStatOverride: String? = null,
        val onRemoveItemClick: (() -> Unit)? = null,
        val controlParameterEntries: List<ControlParameterRowUiModel>
    ) : RoundScanningItemUiModel() {
        /**
         * Removal needs both the item's own permission and a supplied click handler; a null
         * handler hides removal even for a removable item.
         */
        val isRemovable: Boolean = this.parcelItem.canRemoveItem && onRemoveItemClick != null
        val isFlagged: Boolean = this.parcelItem.damageInfo.confirmed
        val statusResId: Int? = this.parcelItem.status?.let { it.getStatusColorRes() }
        /**
         * Falls back to the empty string resource both when the status is null and when the status
         * maps to resource id 0.
         */
        val labelResId: Int = this.parcelItem.status?.let { it.getStatusStringRes() }?.takeIf { it != 0 }
            ?: R.string.empty
        val hasMultipleItems: Boolean = if (this.parcelItem.quantity > 1) true else false
        val iconResId: Int = if (this.hasMultipleItems) R.drawable.ic_edit_24dp else 0
        /**
         * Only a quantity of exactly 1 uses the override text, else "1"; any other quantity shows
         * processed over total, e.g. processedQuantity null and quantity 3 give "0/3", and
         * quantity 0 gives "0/0".
         */
        val quantityText: String = if (this.parcelItem.quantity == 1) {
            this.quantityStatOverride ?: this.parcelItem.quantity.toString()
        } else {
            "${this.parcelItem.processedQuantity ?: 0}/${this.parcelItem.quantity}"
        }
    }

    data class ScannedGroupUiModel(
        val items: List<ParcelItem>,
        val primaryColor: String?
    ) : RoundScanningItemUiModel() {
        /**
         * Taken from the first item's group, so it is null for an empty list.
         */
        val orderNumber: String? = items.firstOrNull()?.group
        val itemCount: String = items.size.toString()
        val totalQuantity: String = items.sumOf { it.quantity }.toString()
        /**
         * Prepared and partial counts leave out items with confirmed damage, which go to
         * flaggedCount instead; missingCount counts missing items whether flagged or not.
         */
        val preparedCount: String = items.count {
            it.status == DeliveryStatus.PREPARED && it.damageInfo.confirmed.not()
        }.toString()
        val partialPreparedCount: String = items.count {
            it.status == DeliveryStatus.PARTIAL_PREPARED && it.damageInfo.confirmed.not()
        }.toString()
        val flaggedCount: String = items.count { it.damageInfo.confirmed }.toString()
        val missingCount: String = items.count { it.status == DeliveryStatus.MISSING }.toString()
        /**
         * Each flag compares a count string with "0", so it is true when at least one item fell
         * into that count.
         */
        val hasPrepared: Boolean = (preparedCount != "0")
        val hasPartialPrepared: Boolean = (partialPreparedCount != "0")
        val hasFlagged: Boolean = (flaggedCount != "0")
        val hasMissing: Boolean = (missingCount != "0")
        val hasAnyIssue: Boolean = hasPrepared || hasPartialPrepared || hasFlagged || hasMissing
        /**
         * Each of these two fields calls aggregateStatus, and each call walks the item list again.
         */
        val groupStatusText: Int = aggregateStatus().getStatusStringRes()
        val groupStatusColor: Int = aggregateStatus().getStatusColorRes()

        /**
         * Returns PREPARED when every item is prepared, which also holds for an empty list because
         * all() is true on no elements; otherwise PENDING if any item is pending or received, else
         * PARTIAL_PREPARED.
         */
        fun aggregateStatus(): DeliveryStatus {
            if (this.items.all { it.status == DeliveryStatus.PREPARED }) return DeliveryStatus.PREPARED
            return if (this.items.any { it.isPendingOrReceived() }) {
                DeliveryStatus.PENDING
            } else {
                DeliveryStatus.PARTIAL_PREPARED
            }
        }

        /**
         * Equality, hashing and toString use only items and primaryColor; every derived field
         * depends on items alone.
         */
        override fun toString(): String = "ScannedGroupUiModel(items=${this.items}, primaryColor=${this.primaryColor})"

        override fun hashCode(): Int = items.hashCode() * 31 + (primaryColor?.hashCode() ?: 0)

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ScannedGroupUiModel -> false
            this.items != other.items -> false
            this.primaryColor != other.primaryColor -> false
            else -> true
        }
    }
}
