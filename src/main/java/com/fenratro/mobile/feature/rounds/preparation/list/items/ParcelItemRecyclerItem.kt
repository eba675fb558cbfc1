package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel

/**
 * RecyclerItem wrapper for a single parcel item in the round preparation list.
 */
data class ParcelItemRecyclerItem(
    val uiModel: ParcelItemUiModel,
    val parcelId: String?,
    val taskStepId: String,
    /** True once a code of the item was scanned, so its row may be swiped out. */
    val isOutgoingSwipeEnabled: Boolean = false,
) : RecyclerItem {
    /**
     * Identity is the item id alone, so parcelId and taskStepId changes count as content changes.
     */
    override val id: String get() = uiModel.item.id
}
