package com.fenratro.mobile.feature.sfs.tasks.create

import android.view.View
import android.widget.RadioGroup

/**
 * Each type writes one yes/no answer into the task state. Type 0 is whether the task is paid, 1
 * the elevator, and anything else the interphone.
 */
class SfsCreateTaskCheckedListener(
    private val fragment: SfsCreateTaskFragmentStep1,
    private val type: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val viewModel = fragment.viewModel
        when (type) {
            0 -> {
                val checked = fragment.viewBinding!!.paidYesRadio.isChecked
                // Picking an answer hides the required-field error of the paid question. The state
                // update only runs when a binding is present.
                fragment.viewBinding?.let { binding ->
                    binding.paidErrorText.visibility = View.GONE
                    val task = viewModel.currentState().task.copy(hasBeenPaid = checked)
                    viewModel.stateDelegate.setState(SfsCreateTaskStep1ViewModel.State(task))
                }
            }
            1 -> {
                val checked = fragment.viewBinding!!.elevatorYesRadio.isChecked
                val task = viewModel.currentState().task.copy(hasElevator = checked)
                viewModel.stateDelegate.setState(SfsCreateTaskStep1ViewModel.State(task))
            }
            else -> {
                val checked = fragment.viewBinding!!.interPhoneYesRadio.isChecked
                val task = viewModel.currentState().task.copy(hasInterphone = checked)
                viewModel.stateDelegate.setState(SfsCreateTaskStep1ViewModel.State(task))
                // The interphone code shows only while the answer is yes. It runs after the state
                // push, so the view follows the stored answer.
                fragment.viewBinding!!.interphoneCodeEditText.visibility = if (checked) View.VISIBLE else View.GONE
            }
        }
    }
}
