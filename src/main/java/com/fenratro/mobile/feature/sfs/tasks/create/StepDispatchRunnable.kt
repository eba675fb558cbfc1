package com.fenratro.mobile.feature.sfs.tasks.create

import com.fenratro.mobile.feature.sfs.extensions.applyTint
import com.fenratro.mobile.feature.sfs.tasks.items.SfsAddItemsFragment
import com.fenratro.mobile.shared.color.applyBackgroundColor
import com.fenratro.mobile.shared.color.applyTextColor
import com.fenratro.mobile.shared.color.resolveColor

/**
 * Posts the primary colour onto one screen of the task flow, chosen by kind: 0 step 1, 1 step 2,
 * 2 step 3, 3 the add-items screen. Target and argument are cast per kind when run, so objects
 * that don't match the kind throw ClassCastException inside run(). A binding that is already gone
 * throws NullPointerException, and widgets recoloured before it stay recoloured.
 */
class StepDispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            // Tint calls take the colour resolved once to an int, background calls the raw string.
            0 -> {
                val fragment = target as SfsCreateTaskFragmentStep1
                val color = argument as String
                val primaryColor = resolveColor(fragment.requireContext(), color)
                with(fragment.viewBinding!!) {
                    applyBackgroundColor(appBar, color)
                    listOf(elevatorNoRadio, elevatorYesRadio, interPhoneNoRadio, interPhoneYesRadio, paidNoRadio, paidYesRadio)
                        .forEach { it.applyTint(primaryColor) }
                    applyBackgroundColor(saveButton, color)
                    listOf(
                        addressAutoComplete, clientNameAutoComplete, phoneAutoComplete, additionalInfoEditText,
                        amountEditText, digiCode1EditText, digiCode2EditText, emailEditText, floorEditText
                    ).forEach { tintCursor(it, primaryColor) }
                }
            }
            // Posted by StepDispatchFunction kind 1 so that it runs on the view's thread.
            1 -> {
                val fragment = target as SfsCreateTaskFragmentStep2
                val color = argument as String
                with(fragment.binding!!) {
                    applyBackgroundColor(appBar, color)
                    applyTextColor(titleText, color)
                    applyTextColor(firstLabelText, color)
                    applyBackgroundColor(saveButton, color)
                    // The day adapter keeps the raw colour string; the timeslot adapter needs it
                    // resolved, which happens only after the day adapter has been updated.
                    (daysRecyclerView.adapter as SfsDayAdapter).apply {
                        tintColor = color
                        notifyDataSetChanged()
                    }
                    (secondRecyclerView.adapter as SfsTimeslotAdapter).apply {
                        tintColor = resolveColor(fragment.requireContext(), color)
                        notifyDataSetChanged()
                    }
                }
            }
            2 -> {
                val fragment = target as SfsCreateTaskFragmentStep3
                val color = argument as String
                with(fragment.binding!!) {
                    applyBackgroundColor(appBar, color)
                    applyTextColor(titleText, color)
                    applyBackgroundColor(saveButton, color)
                }
            }
            // The add-items screen recolours only its app bar and action button.
            else -> {
                val fragment = target as SfsAddItemsFragment
                val color = argument as String
                with(fragment.binding!!) {
                    applyBackgroundColor(appBar, color)
                    applyBackgroundColor(fab, color)
                }
            }
        }
    }
}
