/*
 * Reacts to string values pushed into two view models, chosen by kind. Kinds 0 and 1 store the
 * value as the configuration view model's current flow id and call currentUserFlow.i with
 * previousConfigObserver. Kind 0 then passes the getFlowsList work, built with that id, to
 * BuildersKt.c, but only while no flows are held. Kind 1 always passes the
 * refreshCurrentFlowParams work. Any other kind writes the value as the platform of the tasks view
 * model's request parameters and passes the whichHub work on.
 */
package com.fenratro.mobile.feature.sfs.tasks;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.api.models.sfs.gettasks.SfsGetTasksParamsDto;

import java.util.Collection;

import kotlinx.coroutines.BuildersKt;

public final class ConfigFlowObserver implements Observer {
    public final int kind;
    public final ViewModel model;

    public ConfigFlowObserver(ViewModel viewModel, int i) {
        this.kind = i;
        this.model = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ViewModel viewModel = this.model;
        switch (this.kind) {
            case 0:
                SfsConfigurationActivityViewModel sfsConfigurationActivityViewModel = (SfsConfigurationActivityViewModel) viewModel;
                String str = (String) obj;
                str.getClass();
                // The id is stored before the check, so it is updated even when the flow list is
                // already held and nothing else runs.
                sfsConfigurationActivityViewModel.currentFlowId = str;
                Collection collection = sfsConfigurationActivityViewModel.flows;
                // A null list and an empty list are treated alike; both take the branch below.
                if (collection == null || collection.isEmpty()) {
                    sfsConfigurationActivityViewModel.currentUserFlow.i(sfsConfigurationActivityViewModel.previousConfigObserver);
                    BuildersKt.c(ViewModelKt.a(sfsConfigurationActivityViewModel), null, null, new SfsConfigurationActivityViewModel$getFlowsList$1(sfsConfigurationActivityViewModel, str, null), 3);
                    return;
                }
                return;
            case 1:
                SfsConfigurationActivityViewModel sfsConfigurationActivityViewModel2 = (SfsConfigurationActivityViewModel) viewModel;
                String str2 = (String) obj;
                str2.getClass();
                sfsConfigurationActivityViewModel2.currentFlowId = str2;
                sfsConfigurationActivityViewModel2.currentUserFlow.i(sfsConfigurationActivityViewModel2.previousConfigObserver);
                BuildersKt.c(ViewModelKt.a(sfsConfigurationActivityViewModel2), null, null, new SfsConfigurationActivityViewModel$refreshCurrentFlowParams$1(sfsConfigurationActivityViewModel2, null), 3);
                return;
            default:
                SfsTasksViewModel sfsTasksViewModel = (SfsTasksViewModel) viewModel;
                String str3 = (String) obj;
                str3.getClass();
                SfsGetTasksParamsDto sfsGetTasksParamsDto = sfsTasksViewModel.tasksParams;
                sfsGetTasksParamsDto.getClass();
                // The params object held by the view model is changed in place rather than
                // replaced.
                sfsGetTasksParamsDto.platform = str3;
                BuildersKt.c(ViewModelKt.a(sfsTasksViewModel), null, null, new SfsTasksViewModel$whichHub$1(sfsTasksViewModel, null), 3);
                return;
        }
    }
}
