/*
 * One row: a step's sequence and its status string resource.
 */
package com.fenratro.mobile.feature.rounds.close.dialog

import androidx.annotation.StringRes

data class IncompleteParcelItemUiModel(val sequence: Int?, @StringRes val statusRes: Int)
