/*
 * Builds the display state for one parcel item row, working out its status colour and label,
 * whether the quantity is editable, its icon and its quantity text. A pending control parameter
 * capture takes priority over the delivery status for colour and label. Every derived field is a
 * val computed once in init from constructor values, so a changed item needs a new instance.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail

import androidx.annotation.StringRes
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.shared.extensions.isCompletedStatus
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.core.shared.extensions.isPartialStatus
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes

data class ParcelItemUiModel(
    val item: ParcelItem,
    val taskId: String? = null,
    val contact: String? = null,
    val orderNr: Int? = null,
    val roundName: String? = null,
    val isReadOnly: Boolean,
    val metadata: List<*>? = null,
    val refuseToWorkOnUIModel: TaskItemRefuseToWorkOnUIModel? = null,
    val typeSelectionHasElements: Boolean,
    val quantityStatOverride: String? = null,
    val controlParameterEntries: List<ControlParameterRowUiModel> = emptyList(),
    val hasPendingControlParameterCapture: Boolean = false
) {
    val hasMetadataFlag = item.damageInfo.confirmed
    val colorRes: Int
    @StringRes
    val stringRes: Int
    val isSelectable: Boolean = !isReadOnly && typeSelectionHasElements
    val isEditable: Boolean
    val iconRes: Int
    val quantityStat: String

    init {
        val preparedQty = item.processedQuantity
        val deliveryStatus = item.status
        val totalQty = item.quantity
        val quantityStr = totalQty.toString()

        colorRes = when {
            hasPendingControlParameterCapture -> R.color.error
            deliveryStatus != null -> deliveryStatus.getStatusColorRes()
            else -> R.color.arrived
        }
        stringRes = when {
            hasPendingControlParameterCapture -> R.string.missing_information
            deliveryStatus != null -> deliveryStatus.getStatusStringRes()
            else -> DeliveryStatus.ARRIVED.getStatusStringRes()
        }

        // Editing needs a writable row and a quantity above one. With no processed quantity the
        // status must be PREPARED or PARTIAL_PREPARED; otherwise at least one unit must be
        // processed, so a quantity of 3 with 0 processed is not editable.
        isEditable = when {
            isReadOnly -> false
            totalQty <= 1 -> false
            else -> when (preparedQty) {
                null -> deliveryStatus in listOf(DeliveryStatus.PREPARED, DeliveryStatus.PARTIAL_PREPARED)
                else -> preparedQty >= 1
            }
        }

        iconRes = when {
            isEditable -> R.drawable.ic_edit_24dp
            else -> 0
        }

        // An override wins, and a quantity of 1 shows just that number. Otherwise the shown count
        // is the full quantity for completed statuses, or for counted statuses with no processed
        // quantity. It is the processed quantity for other counted statuses and 0 for the rest, so
        // PREPARED with quantity 5 and processed 2 gives "2/5".
        quantityStat = quantityStatOverride ?: if (totalQty == 1) {
            quantityStr
        } else {
            val checkDeliveredQty = deliveryStatus in listOf(
                DeliveryStatus.PREPARED,
                DeliveryStatus.DEPARTED,
                DeliveryStatus.PARTIAL_PREPARED
            )
                    || deliveryStatus?.isPartialStatus() == true || deliveryStatus?.isFailedStatus() == true

            val deliveredQuantity = when {
                deliveryStatus?.isCompletedStatus() == true
                        || (checkDeliveredQty && preparedQty == null) -> totalQty
                checkDeliveredQty && preparedQty != null -> preparedQty
                else -> 0
            }
            "$deliveredQuantity/$totalQty"
        }
    }
}
