/*
 * Handles the first creation step's buttons, chosen by kind: 0 opens the discard dialog, and any
 * other value validates the task in the view model's current state. Each missing field is added to
 * a list in a fixed order. An empty list copies the task into the shared view model and posts
 * Next. Otherwise EmptyFields carries the list to the events observer.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.view.View
import com.fenratro.mobile.shared.Consumable
import timber.log.Timber

class SfsCreateTaskStep1ClickListener(private val step: SfsCreateTaskFragmentStep1, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> step.showDiscardDialog(step.defaultColor)
            else -> {
                // Validate the entered fields before moving on to the next step
                val viewModel = step.viewModel
                val events = viewModel.events
                val list = ArrayList<EEmptyFields>()
                val viewState = viewModel.currentState()
                val sfsTask = viewState.task

                if (sfsTask.person.isNullOrEmpty())
                    list.add(EEmptyFields.EMPTY_NAME)
                // A null phone passes; only an empty string is flagged.
                if (sfsTask.phone?.isEmpty() == true)
                    list.add(EEmptyFields.EMPTY_PHONE)
                if (sfsTask.address.isEmpty())
                    list.add(EEmptyFields.EMPTY_ADDRESS)
                if (sfsTask.hasBeenPaid == null)
                    list.add(EEmptyFields.EMPTY_PAID)
                // The amount is checked only for paid tasks. For example, hasBeenPaid true with
                // price 0 adds EMPTY_AMOUNT, while a null hasBeenPaid adds only EMPTY_PAID.
                if (sfsTask.hasBeenPaid == true && sfsTask.price == 0F)
                    list.add(EEmptyFields.EMPTY_AMOUNT)
                if (list.isEmpty()) {

                    sfsTask?.let{

                        val latitude = sfsTask.latitude
                        val longitude = sfsTask.longitude
                        val label = sfsTask.address
                        Timber.d("SfsCreateTaskStep1ViewModel: next: $latitude ${longitude} ${label}")
                    }

                    // The shared task is set before Next is posted, so the following step reads
                    // the validated task.
                    viewModel.sharedViewModel.task = viewModel.currentState().task
                    events.value = Consumable(SfsCreateTaskStep1ViewModel.Event.Next)
                } else {
                    events.value = Consumable(SfsCreateTaskStep1ViewModel.Event.EmptyFields(list))
                }
            }
        }
    }
}
