/*
 * Handles a tap on the tasks-by-id close control by logging the action for the fragment and then
 * navigating one level up from it.
 */
package com.fenratro.mobile.feature.rounds.roundstep.tasksbyid;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;

public final class TasksByIdCloseClickListener implements View.OnClickListener {
    public final TasksByIdFragment fragment;

    public TasksByIdCloseClickListener(TasksByIdFragment tasksByIdFragment) {
        this.fragment = tasksByIdFragment;
    }

    /**
     * The log call comes before navigateUp so the close is recorded before the screen is popped.
     */
    public final void onClick(View view) {
        TasksByIdFragment tasksByIdFragment = this.fragment;
        ((FenratroLogService) tasksByIdFragment.getLogService()).logUserAction("TasksByIdFragment", "onCloseClicked");
        FragmentKt.findNavController(tasksByIdFragment).navigateUp();
    }
}
