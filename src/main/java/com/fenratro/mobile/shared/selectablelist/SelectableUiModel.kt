/*
 * Immutable row for the selectable list; equality over every field drives DiffUtil content checks.
 */
package com.fenratro.mobile.shared.selectablelist

import androidx.annotation.DrawableRes

data class SelectableUiModel<T : Any>(
    val selectableItem: T,
    val label: String,
    @DrawableRes
    val iconRes: Int,
    val selected: Boolean,
    val selectedColor: String,
)
