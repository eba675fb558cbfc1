/*
 * Handles both the task list toolbar menu and a fragment result sent back to the task list. A
 * result whose bundle holds refreshPage set to true resets the search. The refresh item logs the
 * tap and also resets the search, and the profile item navigates to the profile screen.
 */
package com.fenratro.mobile.feature.collectionpointmanager;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.R;

public final class TaskListMenuListener implements Toolbar.OnMenuItemClickListener, FragmentResultListener {

    public final TaskListFragment fragment;

    public TaskListMenuListener(TaskListFragment taskListFragment) {
        this.fragment = taskListFragment;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        TaskListViewModel taskListViewModel;
        // A missing key reads as false, so results without the flag leave the list as it is.
        boolean bl = bundle.getBoolean("refreshPage", false);
        if (!bl) {
            return;
        }
        taskListViewModel = this.fragment.getTaskListViewModel();
        // Clears the query and reloads without the filter
        taskListViewModel.resetSearch();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        TaskListViewModel viewModel;
        if (menuItem.getItemId() == R.id.profile) {
            FragmentKt.findNavController(this.fragment).navigate(R.id.action_taskListFragment_to_profileFragment);
            return true;
        }
        if (menuItem.getItemId() != R.id.refresh) {
            // Any item other than profile or refresh returns false, so the click is reported as
            // not consumed.
            return false;
        }
        viewModel = this.fragment.getTaskListViewModel();
        viewModel.getLogService().logUserAction("TaskListViewModel", "onRefreshClicked");
        viewModel.resetSearch();
        return true;
    }
}
