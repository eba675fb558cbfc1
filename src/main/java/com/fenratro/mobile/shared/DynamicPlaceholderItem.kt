/*
 * Describes a placeholder view: optional illustration, subtitle and description resources, a
 * colour string and an optional action.
 */
package com.fenratro.mobile.shared

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenratro.mobile.R

data class DynamicPlaceholderItem(
    @DrawableRes val illustrationRes: Int?,
    @StringRes val subtitleRes: Int,
    @StringRes val descriptionRes: Int,
    val primaryColor: String,
    val action: Action?
) {

    /**
     * Derived once from the constructor value and left out of the data class equals and copy.
     */
    val hasIllustrationRes = illustrationRes != null

    val hasAction = action != null

    /**
     * The label defaults to R.string.try_again, and action is the callback it runs.
     */
    data class Action(
        @StringRes val actionRes: Int = R.string.try_again,
        val action: () -> Unit
    )
}
