/*
 * Shows RoundItem values as item_round rows through the shared data-bound list adapter.
 * createBinding inflates a row, and bind only hands it the item. Click listeners are attached once
 * per view holder rather than on every bind. Each listener gets the holder, the callback, this
 * adapter and an integer code that tells the clicked views apart. DiffUtil matches rows by roundId
 * and rebinds a row in place when its contents differ.
 */
package com.fenratro.mobile.feature.driver.mission

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class MyMissionRoundsAdapter(
    private val onItemClick: ((item: RoundItem) -> Unit)?,
    private val onActionClick: ((item: RoundItem) -> Unit)?,
    private val onMenuClick: ((item: RoundItem) -> Unit)?
) :
    DataBoundListAdapter<RoundItem, RoundItemBinding>(
        diffCallback = diffUtilCallback
    ) {

    /**
     * attachToParent is false because the RecyclerView adds the inflated row to the parent itself.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): RoundItemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_round,
            parent,
            false
        )

    override fun bind(binding: RoundItemBinding, item: RoundItem, position: Int) {
        // Only the item variable is set here; listeners are not rebound per position because they
        // were fixed on the holder when it was created.
        binding.setItem(item)
    }

    override fun onViewHolderCreated(holder: DataBoundViewHolder<RoundItemBinding>) {
        // A null callback leaves its views with no listener at all. Code 0 marks the round fab.
        onItemClick?.let {
            holder.binding.roundFab.setOnClickListener(
                RoundItemClickListener(
                    holder,
                    it,
                    this,
                    0
                )
            )
        }
        // The action callback serves both the labelled action button and the whole card; codes 1
        // and 2 keep the two sources apart. The round's fab opens its detail.
        onActionClick?.let {
            holder.binding.extendedFab.setOnClickListener(
                RoundItemClickListener(
                    holder,
                    it,
                    this,
                    1
                )
            )
            holder.binding.card.setOnClickListener(
                RoundItemClickListener(
                    holder,
                    it,
                    this,
                    2
                )
            )
        }
        // Code 3 marks the menu button, the only view wired to onMenuClick.
        onMenuClick?.let {
            holder.binding.button.setOnClickListener(
                RoundItemClickListener(
                    holder,
                    it,
                    this,
                    3
                )
            )
        }
    }

    companion object {


        /**
         * Example: a round whose roundId stays the same but whose other fields change counts as
         * the same item with new contents, so its row is rebound instead of removed and
         * re-inserted.
         */
        private val diffUtilCallback = object : DiffUtil.ItemCallback<RoundItem>() {
            override fun areItemsTheSame(oldItem: RoundItem, newItem: RoundItem): Boolean =
                oldItem.roundId == newItem.roundId

            override fun areContentsTheSame(oldItem: RoundItem, newItem: RoundItem): Boolean = oldItem == newItem
        }

    }
}
