package com.fenratro.mobile.shared

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An empty-state placeholder with an icon, a title and a description and no action button.
 */
data class NoActionPlaceholderItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
)
