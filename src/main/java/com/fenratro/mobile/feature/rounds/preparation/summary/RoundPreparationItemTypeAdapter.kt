/*
 * Feeds round item categories into a RecyclerView through the shared data-bound list adapter base,
 * inflating one category row per item and handing the item to that row's binding. The companion's
 * diff callback lets each newly submitted list be compared with the old one item by item, so only
 * rows that changed get updated.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.RoundPrepCategoryItemBinding
import com.fenratro.mobile.feature.rounds.preparation.model.RoundItemCategoryUiModel
import com.fenratro.mobile.shared.DataBoundListAdapter

class RoundPreparationItemTypeAdapter : DataBoundListAdapter<RoundItemCategoryUiModel, RoundPrepCategoryItemBinding>(diffUtilCallback) {

    companion object {

        val diffUtilCallback = object : DiffUtil.ItemCallback<RoundItemCategoryUiModel>() {

            // Uses the model's equals, so any field that equals compares counts as a visible
            // change to the row.
            override fun areContentsTheSame(oldItem: RoundItemCategoryUiModel, newItem: RoundItemCategoryUiModel) =
                    oldItem == newItem

            // A category is identified by its label together with its total number
            override fun areItemsTheSame(oldItem: RoundItemCategoryUiModel, newItem: RoundItemCategoryUiModel) =
                    (oldItem.label + oldItem.totalNumber) == (newItem.label + newItem.totalNumber)

            // DiffUtil asks for this only when an item is the same but its contents differ; this
            // fixed string then goes to the adapter as the change payload for that row.
            override fun getChangePayload(oldItem: RoundItemCategoryUiModel, newItem: RoundItemCategoryUiModel): Any="itemCategoryProgressPayload"
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RoundPrepCategoryItemBinding =
            RoundPrepCategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)

    override fun bind(binding: RoundPrepCategoryItemBinding, item: RoundItemCategoryUiModel, position: Int) {
        binding.setCategory(item)
    }
}
