/*
 * Holds what a placeholder view shows: an illustration, two string resources, a colour string and
 * up to two optional labelled callbacks.
 */
package com.fenratro.mobile.feature.driver.mission

import androidx.annotation.StringRes

data class MyMissionPlaceholder(
    val illustrationRes: Int,
    @StringRes
    val subtitleRes: Int,
    @StringRes
    val descriptionRes: Int,
    val primaryColor: String,
    val actionOne: Action?,
    val actionTwo: Action?
) {

    data class Action(@StringRes val actionRes: Int, val action: () -> Unit)

}
