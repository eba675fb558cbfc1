/*
 * Wraps a placeholder item for the list. Its id joins the task id with the prep id, or with "bare"
 * when there is none, for example placeholder_T1_bare.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundScanningItemUiModel

/**
 * RecyclerItem wrapper for a placeholder parcel item.
 */
data class PlaceholderParcelItemRecyclerItem(
    val uiModel: RoundScanningItemUiModel.PlaceholderItemUiModel,
) : RecyclerItem {
    override val id: String
        get() = "placeholder_${uiModel.taskId}_${uiModel.prepId ?: "bare"}"
}
