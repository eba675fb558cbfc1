/*
 * Reuses the first creation step for editing. It seeds the shared view model and the step state
 * from the task passed as a navigation argument, retitles the toolbar, defaults the paid radio to
 * no, and navigates to the edit variant of step 2.
 */
package com.fenratro.mobile.feature.sfs.tasks.edit

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskFragmentStep1
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep1ViewModel

class SfsEditTaskFragmentStep1 : SfsCreateTaskFragmentStep1() {

    private val navArgs: SfsEditTaskFragmentStep1Args by navArgs<SfsEditTaskFragmentStep1Args>()

    override fun onResume() {
        super.onResume()
        // Fill in the edited task only if the shared task has not been filled yet
        if (sharedViewModel.task?.person.isNullOrEmpty()) {
            sharedViewModel.task = navArgs.task
            viewModel.stateDelegate.setState(SfsCreateTaskStep1ViewModel.State(navArgs.task))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding!!.toolbar.setTitle(R.string.sfs_edit_task_title)
    }

    override fun bindTask(sfsTask: SfsTask) {
        super.bindTask(sfsTask)
        if (!viewBinding!!.paidYesRadio.isChecked) viewBinding!!.paidNoRadio.isChecked = true
    }

    override fun navigateToStep2() {
        a().navigate(R.id.fragmentSfsEditTaskStep2)
    }

}
