package com.fenratro.mobile.feature.rounds.create.scan

import com.fenratro.core.model.Parcel

/**
 * Row state for one task in the manual round list. confirmed and total feed the progress text.
 */
data class CreateRoundTaskItemUiModel(
        val primaryColor: String,
        val parcel: Parcel,
        val total: Int,
        val confirmed: Int,
        val interactive: Boolean,
        val isInEditMode: Boolean
) {
    /** The done mark shows once every item of the task is confirmed. */
    @JvmField val statusIconVisible: Boolean = confirmed == total
}
