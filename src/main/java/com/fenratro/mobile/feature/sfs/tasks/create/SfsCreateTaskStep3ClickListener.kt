/*
 * Dispatches the third step's clicks by kind: 0 creates the task held in the shared view model, 1
 * opens the discard dialog, and any other value pops the back stack.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

class SfsCreateTaskStep3ClickListener(private val step: SfsCreateTaskFragmentStep3, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                step.step3ViewModel.apply {
                    // Ignore clicks while a task is already being created
                    if (isLoading.value != true) {
                        step.sharedViewModel.task?.let {
                            // isLoading is set before the coroutine starts, so a second tap while
                            // createTask runs is ignored; nothing happens if the shared task is
                            // null.
                            isLoading.value = true
                            viewModelScope.launch {
                                createTask(it)
                            }
                        }
                    }
                }
            }
            1 -> step.showDiscardDialog(step.defaultColor)
            else -> step.findNavController().popBackStack()
        }
    }
}
