/*
 * Handles clicks on the task list screen, with the action code choosing one of three behaviours: 0
 * navigates up, 1 switches the view model's filter to the task id option, and any other code
 * switches it to the client information option.
 */
package com.fenratro.mobile.feature.collectionpointmanager;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.R;

public final class TaskListClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int action;
    public final TaskListFragment fragment;

    public TaskListClickListener(TaskListFragment taskListFragment, int n) {
        this.action = n;
        this.fragment = taskListFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        TaskListFragment taskListFragment = this.fragment;
        switch (n) {
            case 0: {
                FragmentKt.findNavController(taskListFragment).navigateUp();
                break;
            }
            case 1: {
                // The view model receives the chosen filter as a resource id, not as a separate
                // type.
                taskListFragment.getTaskListViewModel().onFilterChecked(R.id.task_id_option);
                break;
            }
            default: {
                taskListFragment.getTaskListViewModel().onFilterChecked(R.id.client_information_option);
                break;
            }
        }
    }
}
