package com.fenratro.mobile.feature.collectionpointmanager;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;

import kotlinx.coroutines.BuildersKt;

public final class TaskListMenuListener implements Toolbar.OnMenuItemClickListener, FragmentResultListener {

    public final TaskListFragment fragment;

    public TaskListMenuListener(TaskListFragment taskListFragment) {
        this.fragment = taskListFragment;
    }

    @Override
    public void i(Bundle bundle, String str) {
        TaskListViewModel taskListViewModel;
        boolean bl = bundle.getBoolean("refreshPage", false);
        if (!bl) {
            return;
        }
        taskListViewModel = this.fragment.getTaskListViewModel();
        taskListViewModel.searchQuery.j("");
        BuildersKt.c(ViewModelKt.getViewModelScope(taskListViewModel), null, null, new TaskListViewModel$getTasks$1(taskListViewModel, true, null), 3);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        TaskListViewModel viewModel;
        if (menuItem.getItemId() == R.id.profile) {
            com.google.android.gms.internal.mlkit_vision_barcode.a.p(R.id.action_taskListFragment_to_profileFragment,
                    FragmentKt.findNavController(this.fragment));
            return true;
        }
        if (menuItem.getItemId() != R.id.refresh) {
            return false;
        }
        viewModel = this.fragment.getTaskListViewModel();
        Object object = viewModel.logService;
        String str = "TaskListViewModel";
        String str2 = "onRefreshClicked";
        ((FenratroLogService)object).logUserAction(str, str2);
        viewModel.searchQuery.j("");
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new TaskListViewModel$getTasks$1(viewModel, true, null), 3);
        return true;
    }
}
