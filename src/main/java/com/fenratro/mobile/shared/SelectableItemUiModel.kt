/*
 * Text resource, selection flag and colour string for one selectable item.
 */
package com.fenratro.mobile.shared

import androidx.annotation.StringRes

data class SelectableItemUiModel(
    @StringRes val textResource: Int,
    val selected: Boolean,
    val primaryColor: String,
)
