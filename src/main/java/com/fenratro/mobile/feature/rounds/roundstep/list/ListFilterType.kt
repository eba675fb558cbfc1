/*
 * Names the two kinds of list, parcel items and round steps, kept through shrinking.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import androidx.annotation.Keep

@Keep
enum class ListFilterType {
    PARCEL_ITEM_LIST,
    ROUND_STEP_LIST
}
