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
)
