package com.fenratro.mobile.feature.sfs.tasks.edit

import android.os.Bundle
import android.view.View
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.core.model.sfs.SfsTimeslot
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskFragmentStep2
import com.fenratro.mobile.feature.sfs.tasks.create.SfsTimeslotAdapter

/**
 * Edit version of step 2. It preselects the edited task's current timeslot.
 */
class SfsEditTaskFragmentStep2 : SfsCreateTaskFragmentStep2() {

    // The edited task's own timeslot is preselected only once
    private var timeslotApplied = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setTitle(R.string.sfs_edit_task_title)
    }

    override fun navigateToStep3() {
        a().navigate(R.id.fragmentSfsEditTaskStep3)
    }

    override fun updateTimeslots(sfsTimeslots: List<SfsTimeslot>) {
        (binding!!.secondRecyclerView.adapter as SfsTimeslotAdapter).submitList(sfsTimeslots)
        val task =  sharedViewModel.task
        task?.let {
            // The timeslot is rebuilt from the task's own start, stop, service time and timeslot.
            // The other fields are left blank; the task carries no capacity.
            val timeslot = SfsTimeslot(
                timeslotId = "", start = it.start, stop = it.stop, selected = true, timeslotToDisplay = "",
                unavailableReason = null, startsAfterCutoffTime = null, sourceTimeslotId = it.timeslot,
                name = null, usedCapacity = null, capacity = null, usedServiceTime = null,
                serviceTime = it.serviceTime, dimensions = null, usedDimensions = null
            )
            // Only the first list applies it, so later timeslot refreshes keep the user's choice.
            if (!timeslotApplied) {
                timeslotApplied = true
                step2ViewModel.selectTimeslot(timeslot)
            }
        }
    }
}
