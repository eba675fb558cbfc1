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
) : RecyclerItem {
    /**
     * Identity is the item id alone, so parcelId and taskStepId changes count as content changes.
     */
    override val id: String get() = uiModel.item.id
}
