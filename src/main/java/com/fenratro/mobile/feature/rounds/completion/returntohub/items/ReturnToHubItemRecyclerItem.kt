/*
 * Wraps a ReturnToHubItemUiModel as a list entry whose id is the model's itemId.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub.items

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubItemUiModel

data class ReturnToHubItemRecyclerItem(
    val uiModel: ReturnToHubItemUiModel
) : RecyclerItem {
    override val id: String
        get() = uiModel.itemId
}
