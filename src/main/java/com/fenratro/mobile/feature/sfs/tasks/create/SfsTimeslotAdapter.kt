/*
 * Shows timeslots as rows with a radio button and a text, comparing lists through a DiffUtil
 * callback keyed on sourceTimeslotId. When a slot's selection or displayed text changes, the
 * callback returns a Bundle of flags, and the three-argument onBindViewHolder uses it to update
 * only those views. Otherwise the full bind sets both views and applies tintColor. Click and check
 * listeners are attached once per holder in onViewHolderCreated, each given the holder and the
 * adapter.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.core.model.sfs.SfsTimeslot
import com.fenratro.mobile.SfsTimeslotItemBinding
import com.fenratro.mobile.feature.sfs.extensions.applyTint
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class SfsTimeslotAdapter(
    val clickHandler: StepDispatchFunction,
    val selectionHandler: StepDispatchFunction
) : DataBoundListAdapter<SfsTimeslot, SfsTimeslotItemBinding>(
    diffUtil
) {

    /**
     * Null keeps the radio button's own tint. It is applied only in the full bind, so a new
     * tintColor reaches rows only when they are fully rebound.
     */
    var tintColor: Int? = null

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SfsTimeslot>() {
            // If the id is the same
            override fun areItemsTheSame(oldItem: SfsTimeslot, newItem: SfsTimeslot): Boolean =
                oldItem.sourceTimeslotId == newItem.sourceTimeslotId

            // Same start, stop, selection state and displayed text
            override fun areContentsTheSame(oldItem: SfsTimeslot, newItem: SfsTimeslot): Boolean =
                oldItem.start == newItem.start && oldItem.stop == newItem.stop && oldItem.selected == newItem.selected &&
                    oldItem.timeslotToDisplay == newItem.timeslotToDisplay

            // Flags which displayed fields changed so only those views are updated on rebind
            override fun getChangePayload(oldItem: SfsTimeslot, newItem: SfsTimeslot): Any? {
                // A Bundle is returned even when neither flag is set, for example when only start
                // or stop differ; it then has no keys, and the partial bind below changes no view.
                val bundle = Bundle()
                val selectionChanged = (oldItem.selected != newItem.selected)
                val timeSlotToDisplayChanged = (oldItem.timeslotToDisplay != newItem.timeslotToDisplay)
                if (selectionChanged) {
                    bundle.putBoolean("PAYLOAD_SELECTION", true)
                }
                if (timeSlotToDisplayChanged) {
                    bundle.putBoolean("PAYLOAD_TIMESLOT", true)
                }
                return bundle
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBoundViewHolder<out SfsTimeslotItemBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val boundHolder = holder
        val binding = boundHolder.binding
        // An empty payload list means a full bind, as for a newly shown row.
        if (payloads.isEmpty()) {
            onBindViewHolder(boundHolder, position)
        } else {
            // Only the first payload is read, and it must be a Bundle; any further payloads in the
            // list are ignored.
            val bundle = payloads[0] as Bundle
            if (bundle.containsKey("PAYLOAD_SELECTION")) {
                (binding as SfsTimeslotItemBinding).rbTimeSlot.isChecked = getItem(position).selected
            }
            if (bundle.containsKey("PAYLOAD_TIMESLOT")) {
                (binding as SfsTimeslotItemBinding).txtTimeSlot.text = getItem(position).timeslotToDisplay
            }
        }
    }

    override fun bind(binding: SfsTimeslotItemBinding, item: SfsTimeslot, position: Int) {
        val timeslotItem = item as SfsTimeslot
        val viewBinding = binding as SfsTimeslotItemBinding
        viewBinding.rbTimeSlot.isChecked = timeslotItem.selected
        viewBinding.txtTimeSlot.text = timeslotItem.timeslotToDisplay
        tintColor?.let {
            viewBinding.rbTimeSlot.applyTint(it)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): SfsTimeslotItemBinding {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return SfsTimeslotItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Listeners are set here rather than in bind, so a recycled row is not given new listeners
     * each time it is bound.
     */
    override fun onViewHolderCreated(holder: DataBoundViewHolder<out SfsTimeslotItemBinding>) {
        val binding = holder.binding as SfsTimeslotItemBinding
        // The row and the info icon share one listener class and are told apart by the last
        // argument: 0 for the row and 1 for the icon.
        binding.root.setOnClickListener(TimeslotClickListener(holder, this, 0))
        // This listener is already attached when bind or the payload path sets isChecked, so those
        // programmatic changes also fire it whenever the checked state actually changes.
        binding.rbTimeSlot.setOnCheckedChangeListener(TimeslotCheckListener(holder, this))
        binding.imgInfo.setOnClickListener(TimeslotClickListener(holder, this, 1))
    }
}
