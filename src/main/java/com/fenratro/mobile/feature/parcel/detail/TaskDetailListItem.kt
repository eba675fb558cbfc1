/*
 * Models the two kinds of row in the task detail list; each exposes an id for diffing and a layout
 * resource that serves as its view type.
 */
package com.fenratro.mobile.feature.parcel.detail

import com.fenratro.mobile.feature.metadata.info.InfoMetadataUiModel
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel

sealed class TaskDetailListItem {
    abstract val id: String
    abstract val layoutRes: Int

    data class ParcelItem(val uiModel: ParcelItemUiModel) : TaskDetailListItem() {
        /**
         * The id is copied from the wrapped model when the item is constructed.
         */
        override val id: String = uiModel.item.id

        @LayoutRes
        override val layoutRes: Int = R.layout.item_simple_parcel_item

    }

    data class ServiceItem(
        override val id: String,

        val name: String,
        @ColorRes val statusColorRes: Int,
        @StringRes val statusTextRes: Int,
        val duration: String?,
        val type: String,
        val description: String,
        val contactName: String,
        val taskId: String,
        val metadata: List<InfoMetadataUiModel>?
    ) : TaskDetailListItem() {
        /**
         * Declared in the body, layoutRes is left out of the data class equals, hashCode and copy.
         */
        @LayoutRes
        override val layoutRes: Int = R.layout.item_service
    }
}
