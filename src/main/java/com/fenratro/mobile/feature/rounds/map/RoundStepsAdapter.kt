/*
 * A RecyclerView list adapter for round steps that picks one of four data-bound layouts per item.
 * The layout resource of each item doubles as its view type, so createBinding only has to map
 * layout ids to binding classes. bind then switches on the binding's class and casts the item to
 * match. Charging rows run a chronometer of the time since arrival, and the complete row is
 * recolored by its enabled flag. Every click is routed through eventHandler with the item at the
 * holder's current position.
 */
package com.fenratro.mobile.feature.rounds.map

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.fenratro.core.model.ChargingState
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundStepBinding
import com.fenratro.mobile.RoundStepBreakBinding
import com.fenratro.mobile.RoundStepChargingBinding
import com.fenratro.mobile.RoundStepCompleteBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.color.resolveColor
import com.fenratro.mobile.shared.extensions.resolveThemeColor
import com.fenratro.mobile.shared.util.formatSecondsOfDay
import java.time.Duration
import java.time.OffsetDateTime

class RoundStepsAdapter(val eventHandler: (RoundStepUiModel) -> Unit) :
    DataBoundListAdapter<RoundStepUiModel, ViewDataBinding>(diffUtil) {

    companion object {
        /**
         * Items count as the same row when their itemId matches, and as unchanged when they are
         * equal, so a changed field on the same step causes a rebind rather than a move.
         */
        private val diffUtil = object :
            DiffUtil.ItemCallback<RoundStepUiModel>() {
            override fun areItemsTheSame(
                oldItem: RoundStepUiModel,
                newItem: RoundStepUiModel
            ): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: RoundStepUiModel, newItem: RoundStepUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Returning a layout id keeps view types unique with no separate mapping; createBinding must
     * list every layout that layoutRes can return, or it throws.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutRes
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_round_step -> RoundStepBinding.inflate(inflater, parent, false)
            R.layout.item_round_step_charging -> RoundStepChargingBinding.inflate(inflater, parent, false)
            R.layout.item_round_step_break -> RoundStepBreakBinding.inflate(inflater, parent, false)
            R.layout.item_round_step_complete -> RoundStepCompleteBinding.inflate(inflater, parent, false)
            else -> error("Cannot handle viewType: $viewType")
        }
    }

    /**
     * Each cast relies on createBinding having chosen the binding from the same item's layoutRes.
     */
    override fun bind(binding: ViewDataBinding, item: RoundStepUiModel, position: Int) {
        when (binding) {
            is RoundStepBinding -> binding.setStop(item as RoundStepUiModel.Stop)
            is RoundStepChargingBinding -> {
                val chargingStop = item as RoundStepUiModel.Stop.Charging
                val step = chargingStop.roundStep
                binding.setCharging(chargingStop)
                with(binding.durationTimer) {
                    // Views are recycled, so the timer and its listener are reset first. Otherwise
                    // a row reused from an in-progress charge would keep ticking for a pending
                    // one.
                    stop()
                    onChronometerTickListener = null
                    // A missing charging state is treated as pending: no icon and no running
                    // timer.
                    val state = step.chargingState ?: ChargingState.PENDING
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (state == ChargingState.IN_PROGRESS) context.getDrawable(R.drawable.ic_avg_pace) else null,
                        null,
                        null,
                        null
                    )
                    if (state == ChargingState.IN_PROGRESS) {
                        val currentDateTime = OffsetDateTime.now()
                        // Elapsed seconds are counted from arriveTime to now and clamped at 0. An
                        // arrival 90 seconds ago gives 90, while a future or missing arrival gives
                        // 0.
                        val elapsedTimeInSeconds = step.arriveTime?.let {
                            val duration = Duration.between(it, currentDateTime)
                            duration.seconds.takeIf { seconds -> seconds >= 0 } ?: 0L
                        } ?: 0L

                        // The base is shifted back by the elapsed time in milliseconds, so 90
                        // seconds gives a base 90000 ms before now and the chronometer continues
                        // from there.
                        base = SystemClock.elapsedRealtime() - 1000 * elapsedTimeInSeconds
                        // The text is set right away so the row does not show a stale value before
                        // the first tick.
                        text = elapsedTimeInSeconds.formatSecondsOfDay()
                        onChronometerTickListener = ElapsedTimeTickListener()
                        start()
                    }
                }
            }
            is RoundStepBreakBinding -> binding.setBreakStep(item as RoundStepUiModel.Break)
            is RoundStepCompleteBinding -> {
                val isCompleteEnabled = (item as RoundStepUiModel.Complete).isCompleteEnabled
                binding.setComplete(item as RoundStepUiModel.Complete)

                val textColor = binding.root.context.run {
                    if (isCompleteEnabled) {
                        resolveThemeColor(R.attr.colorOnPrimary)
                    } else {
                        // A disabled button draws its text in colorOnSurface at alpha 137 out of
                        // 255, about 54 percent.
                        MaterialColors.compositeARGBWithAlpha(resolveThemeColor(R.attr.colorOnSurface), 137)
                    }
                }
                binding.buttonText.setTextColor(textColor)

                val completeBackgroundColorHex = binding.root.context.run {
                    if (isCompleteEnabled) {
                        item.primaryColor
                    } else {
                        val bgColor = resolveThemeColor(R.attr.colorSurface)
                        // colorOnSurface at alpha 30 is blended over colorSurface to give an
                        // opaque color. Masking with 0xffffff drops the alpha, so 0xFFE0E0E0 is
                        // formatted as "#E0E0E0".
                        val textColorWithAlpha =
                            MaterialColors.compositeARGBWithAlpha(resolveThemeColor(R.attr.colorOnSurface), 30)
                        // Opaque blend of the tinted text color over the surface, as an RGB hex string
                        String.format(
                            "#%06X",
                            ColorUtils.compositeColors(textColorWithAlpha, bgColor) and 0xffffff
                        )
                    }
                }
                // Both branches yield a hex string: the enabled case passes item.primaryColor
                // unchanged, and resolveColor turns that string into the card color.
                binding.card.setCardBackgroundColor(resolveColor(binding.card.context, completeBackgroundColorHex))
            }
        }
    }

    /**
     * The listener is attached once per holder and reads the position at click time. Clicks on a
     * holder whose position is NO_POSITION, such as one being removed, are ignored.
     */
    override fun onViewHolderCreated(viewHolder: DataBoundViewHolder<ViewDataBinding>) {
        viewHolder.binding.root.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                eventHandler(getItem(position))
            }
        }
    }
}
