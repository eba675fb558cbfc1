/*
 * Groups the filter choices for two kinds of list under one sealed type. Each enum constant
 * carries the string resource of its label, so callers can handle either list's options as one
 * FilterOption and still match exhaustively on the two enums.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.fenratro.mobile.R

sealed interface FilterOption {

    @Keep
    enum class RoundStepFilterOption(@StringRes val labelRes: Int) : FilterOption {
        FULL(
            labelRes = R.string.task_filter_all_tasks
        ),
        COMPLETED(
            labelRes = R.string.task_filter_completed_tasks
        ),
        ONGOING_AND_FAILED(
            labelRes = R.string.task_filter_ongoing_and_failed_tasks
        )
    }

    /**
     * Parcel item filters. The order of declaration sets each constant's ordinal and the order of
     * values().
     */
    @Keep
    enum class ParcelItemsFilterOption(@StringRes val labelRes: Int) : FilterOption {
        FULL(
            labelRes = R.string.item_filter_full_list
        ),
        TO_SCAN(
            labelRes = R.string.item_filter_to_scan
        ),
        SCANNED(
            labelRes = R.string.item_filter_scanned
        ),
        SHOW_SERVICES(
            labelRes = R.string.item_filter_show_services
        ),
    }
}
