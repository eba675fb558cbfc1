/*
 * Handles taps on the task details speed dial items. The printer item publishes a Printing event,
 * which the fragment's event observer turns into a loading dialog, and then asks the view model
 * for the print content. The edit and package items read the task from the view model's current
 * state. They then open the edit screen or the add-items screen with that task under the "task"
 * key.
 */
package com.fenratro.mobile.feature.sfs.details;

import android.os.Bundle;

import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.fenratro.core.model.sfs.SfsTask;
import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.Consumable;

public final class SpeedDialActionListener implements SpeedDialView.OnActionSelectedListener {
    public final SfsTaskDetailsFragment fragment;

    public SpeedDialActionListener(SfsTaskDetailsFragment sfsTaskDetailsFragment) {
        this.fragment = sfsTaskDetailsFragment;
    }

    @Override // com.leinardi.android.speeddial.SpeedDialView.OnActionSelectedListener
    public final boolean onActionSelected(SpeedDialActionItem speedDialActionItem) {
        int i2 = speedDialActionItem.getId();
        SfsTaskDetailsFragment sfsTaskDetailsFragment = this.fragment;
        if (i2 == R.id.fab_option_printer) {
            SfsTaskDetailsViewModel viewModel = sfsTaskDetailsFragment.getViewModel();
            // LiveData.setValue delivers to active observers right away, so the loading dialog is
            // already up before getPrintContent can lead to a PrintError or PrintSuccess event
            // that dismisses it.
            viewModel.getEventLiveData().setValue(new Consumable<>(SfsTaskDetailsViewModel.Event.Printing.INSTANCE));
            viewModel.getPrintContent();
        } else if (i2 == R.id.fab_option_edit) {
            // The task comes from the current state rather than the navigation arguments, so a
            // task that was replaced by a returned fragment result is the one passed on.
            SfsTask sfsTask = ((SfsTaskDetailsViewModel.State) sfsTaskDetailsFragment.getViewModel().getStateDelegate().getStateFlow().getValue()).task;
            int i3 = R.id.fragmentSfsEditTaskStep1;
            Bundle bundle = new Bundle();
            bundle.putSerializable("task", sfsTask);
            FragmentExtensionsKt.a(sfsTaskDetailsFragment).navigate(i3, bundle);
        } else if (i2 == R.id.fab_option_package) {
            SfsTask sfsTask2 = ((SfsTaskDetailsViewModel.State) sfsTaskDetailsFragment.getViewModel().getStateDelegate().getStateFlow().getValue()).task;
            int i4 = R.id.fragmentSfsAddItems;
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("task", sfsTask2);
            FragmentExtensionsKt.a(sfsTaskDetailsFragment).navigate(i4, bundle2);
        }
        // false is returned for every item, whether or not its id matched.
        return false;
    }
}
