/*
 * Holds what one item row of the return-to-hub scan list shows: the item's details and status, its
 * control parameter rows and whether it counts as complete.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub

import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel

data class ReturnToHubItemUiModel(
    val itemId: String,
    val taskId: String,
    val itemName: String?,
    val barcode: String?,
    val quantityLabel: String,
    val itemType: String?,
    val orderNr: Int?,
    val status: ReturnToHubItemStatus,
    val controlParameterRows: List<ControlParameterRowUiModel>,
    val isComplete: Boolean
)
