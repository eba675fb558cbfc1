/*
 * One click listener serves two views of the tasks fragment, and the type given at construction
 * picks the behaviour. Type 0 empties the toolbar search text and the query's full-text filter,
 * then clears and reloads the tasks. Any other type opens the first step of task creation.
 */
package com.fenratro.mobile.feature.sfs.tasks;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.api.models.sfs.gettasks.SfsGetTasksParamsDto;
import com.fenratro.mobile.R;
import com.fenratro.mobile.SfsTasksFragmentBinding;

import kotlinx.coroutines.BuildersKt;

import timber.log.Timber;

public final class SfsTasksClickListener implements View.OnClickListener {
    public final int type;
    public final SfsTasksFragment fragment;

    public SfsTasksClickListener(SfsTasksFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        SfsTasksFragment fragment = this.fragment;
        // Only 0 is special: any other value, for example 1, falls to default and navigates to the
        // create screen.
        switch (type) {
            case 0:
                {
                    // Clear the search text and reload the tasks
                    SfsTasksFragmentBinding binding = fragment.getBinding();
                    binding.toolbarSearch.setText("");
                    SfsTasksViewModel viewModel = fragment.getTasksViewModel();
                    SfsGetTasksParamsDto params = viewModel.getTasksParams();
                    // The search box and the query filter are both emptied, so the shown text
                    // matches what the reload filters on.
                    params.setFull("");
                    // Tasks are cleared before getTasks, the same order used when a date is
                    // picked, so the reload starts from an empty list.
                    viewModel.tasks.clear();
                    Timber.d("SfsTasksViewModel selected flow: getTasks:");
                    viewModel.getTasks();
                    return;
                }
            default:
                FragmentExtensionsKt.a(fragment).navigate(R.id.fragmentSfsCreateTaskStep1);
                return;
        }
    }
}
