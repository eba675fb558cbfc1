/*
 * Models the three row kinds of a task's detail list: a header summarising the task, one divider,
 * and one row per parcel item with its scanned state. getItemId gives each row the key that the
 * adapter's diff uses to match old and new rows.
 */
package com.fenratro.mobile.feature.rounds.create.detail

import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundTaskItemUiModel

sealed class CreateRoundTaskDetailItemUiModel {
    abstract fun getItemId(): String

    data class Header(val itemSummary: CreateRoundTaskItemUiModel) :
        CreateRoundTaskDetailItemUiModel() {
        /**
         * Keyed by the parcel's taskId, so the header keeps its identity while its counts change.
         */
        override fun getItemId(): String = itemSummary.parcel.taskId
    }

    data class Item(val item: ParcelItem, val isScanned: Boolean) :
        CreateRoundTaskDetailItemUiModel() {
        val colorRes = if (isScanned) R.color.scan_done else R.color.system_ui_scrim_light
        override fun getItemId(): String =
            item.id
    }

    object HeaderDivider : CreateRoundTaskDetailItemUiModel() {
        override fun getItemId(): String = "item_divider"
    }
}
