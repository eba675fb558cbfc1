/*
 * Binds round step list models into data-binding rows. The model's layout resource is its view
 * type, createBinding maps that type back to a binding class, and bind casts the model to match
 * the binding it receives. Click listeners are attached once per view holder. They look up the
 * item from the holder's position when clicked, so they stay correct after the list changes. A
 * companion DiffUtil callback decides how list updates are matched.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import com.fenratro.mobile.FilterItemBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundStepDetailItemBinding
import com.fenratro.mobile.feature.rounds.roundstep.reorder.ReorderRoundStepListCallback
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.extensions.withAdapterPosition

class RoundStepListAdapter(
    val onItemClick: (RoundStepItemUiModel) -> Unit,
    val reorderCallback: ReorderRoundStepListCallback? = null,
) : DataBoundListAdapter<RoundStepItemUiModel, ViewDataBinding>(diffUtil) {

    /**
     * Because the layout is the view type, createBinding must have a branch for every layoutRes a
     * model can return.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutRes
    }

    override fun bind(
        binding: ViewDataBinding,
        model: RoundStepItemUiModel,
        position: Int
    ) {
        // The casts hold because a binding's type and its model both come from the same layoutRes.
        when (binding) {
            is RoundStepDetailItemBinding -> (model as RoundStepItemUiModel.RoundStepItem)
                .apply {
                    val arrivalValue = arrivalTimeText
                    val layoutView = binding.itemLayout
                    val detailLabel = binding.detailLabel
                    binding.setItem(this)

                    // Flags a row only when its violation time is non-zero on the delete or
                    // reorder-edit screen. For example, arrival "10:15" becomes "10:15 !" on a
                    // tinted background.
                    if (roundStep.violationTime != 0.0 &&
                        listOf(
                            RoundStepItemUiModel.RoundStepListType.DELETE_STEPS,
                            RoundStepItemUiModel.RoundStepListType.REORDER_STEPS_EDIT
                        ).contains(screenType)
                    ) {
                        detailLabel.value = arrivalValue?.plus(" !")
                        layoutView.setBackgroundColor(
                            binding.root.context.getColor(
                                R.color.constraint_task_background
                            )
                        )
                    } else {
                        // Resets both text and background because holders are recycled. Without
                        // this a reused row would keep the warning tint.
                        detailLabel.value = arrivalValue
                        layoutView.setBackgroundColor(Color.TRANSPARENT)
                    }
                }

            is FilterItemBinding -> {
                (model as RoundStepItemUiModel.Filter).selectedLabelRes?.let {
                    // Runs only when a label is selected. With null, the text stays as it was last
                    // bound.
                    binding.setText(binding.root.resources.getString(it))
                }
            }

        }
    }


    override fun createBinding(group: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(group.context)
        // Any view type without a branch here throws IllegalArgumentException.
        return when (viewType) {
            R.layout.item_round_step_detail ->
                RoundStepDetailItemBinding.inflate(inflater, group, false)

            R.layout.item_list_filter ->
                FilterItemBinding.inflate(inflater, group, false)

            else -> throw IllegalArgumentException("Cannot handle viewType: $viewType")
        }
    }

    override fun onViewHolderCreated(holder: DataBoundViewHolder<out ViewDataBinding>) {
        val binding = holder.binding
        // Reads the position when clicked, not when bound, and passes it through
        // withAdapterPosition before looking up the item.
        binding.root.setOnClickListener { holder.bindingAdapterPosition.withAdapterPosition { onItemClick(getItem(it)) } }

        // Only detail rows get these listeners, and each is given the adapter and holder to
        // resolve its row later.
        if (binding is RoundStepDetailItemBinding)
            with(binding) {
                statusIcon.setOnTouchListener(RoundStepListTouchListener(this@RoundStepListAdapter, holder))
                trailingIcon.setOnClickListener(RoundStepListClickListener(this@RoundStepListAdapter, holder))
            }

    }

    companion object {
        /**
         * Items count as the same only when fully equal, which is data class equality over every
         * constructor value. Contents then compare by id.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<RoundStepItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: RoundStepItemUiModel,
                newItem: RoundStepItemUiModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: RoundStepItemUiModel,
                newItem: RoundStepItemUiModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun getChangePayload(
                oldItem: RoundStepItemUiModel,
                newItem: RoundStepItemUiModel
            ): Any {
                // Always returns a non-null payload, the callback object itself, for every changed
                // item.
                return this
            }
        }
    }
}
