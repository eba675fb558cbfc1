package com.fenratro.mobile.feature.rounds.preparation.checklist

import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Service
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel

/**
 * Rows of an item checklist: a header per task, then its items and services to tick.
 */
sealed class ChecklistItemUiModel {
    abstract val id: String

    /** Header of a task's rows; every value is already text. */
    data class TaskDetail(
        val taskId: String,
        val contact: String,
        val sequence: String
    ) : ChecklistItemUiModel() {
        override val id: String get() = taskId
    }

    data class SelectableParcelItemUiModel(
        val selected: Boolean,
        val selectable: Boolean,
        val parcelItem: ParcelItem,
        val parcelId: String,
        val primaryColor: String,
        val currentlyEditedQuantity: Int,
        val scanningRequired: Boolean,
        val isPreparation: Boolean,
        val controlParameterEntries: List<ControlParameterRowUiModel>,
        val barcodeScanned: Boolean,
    ) : ChecklistItemUiModel() {
        override val id: String get() = parcelItem.id

        /** Only a ticked item of more than one unit can have its quantity changed. */
        val editable: Boolean = selected && parcelItem.quantity > 1

        val editIconRes: Int = if (editable) R.drawable.ic_edit_24dp else 0

        /** Entered quantity over the item's quantity, e.g. "2/5". */
        val quantityLabel: String = "$currentlyEditedQuantity/${parcelItem.quantity}"
    }

    data class SelectableServiceUiModel(
        val service: Service,
        val selected: Boolean,
        val primaryColor: String
    ) : ChecklistItemUiModel() {
        override val id: String get() = service.id
    }
}
