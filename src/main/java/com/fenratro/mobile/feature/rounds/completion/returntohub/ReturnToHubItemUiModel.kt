package com.fenratro.mobile.feature.rounds.completion.returntohub

import java.util.ArrayList

/**
 * One item row; equality compares controlParameterRows by their current contents, which can still
 * change.
 */
data class ReturnToHubItemUiModel(
    val itemId: String,
    val taskId: String,
    val itemName: String?,
    val barcode: String?,
    val quantityLabel: String,
    val itemType: String?,
    val orderNr: Int?,
    val status: ReturnToHubItemStatus,
    val controlParameterRows: ArrayList<ControlParameterRowState>,
    val isComplete: Boolean
)
