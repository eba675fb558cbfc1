/*
 * Parcelable UI state for one item's delivery: whether it is selected, plus its total, optional
 * processed and delivered quantities.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ItemDeliveryInfoUiModel(
    val itemId: String,
    val isSelected: Boolean,
    val totalQuantity: Int,
    val processedQuantity: Int?,
    val deliveredQuantity: Int
) : Parcelable
