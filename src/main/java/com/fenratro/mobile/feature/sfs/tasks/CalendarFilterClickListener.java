/*
 * Handles the calendar filter screen's buttons by kind. Kind 0 opens the tasks destination and
 * kind 1 goes back one step. Any other kind publishes a Save event with the date currently held in
 * the view model state.
 */
package com.fenratro.mobile.feature.sfs.tasks;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.Consumable;

public final class CalendarFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final SfsCalendarFilterTasksFragment fragment;

    public CalendarFilterClickListener(SfsCalendarFilterTasksFragment sfsCalendarFilterTasksFragment, int i) {
        this.kind = i;
        this.fragment = sfsCalendarFilterTasksFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SfsCalendarFilterTasksFragment sfsCalendarFilterTasksFragment = this.fragment;
        switch (this.kind) {
            case 0:
                FragmentExtensionsKt.a(sfsCalendarFilterTasksFragment).navigate(R.id.navigateTasks);
                return;
            case 1:
                // Leaving this way sends no date back, unlike the Save path, which returns a
                // fragment result before it navigates up.
                FragmentKt.findNavController(sfsCalendarFilterTasksFragment).navigateUp();
                return;
            default:
                SfsCalendarFilterTasksViewModel sfsCalendarFilterTasksViewModel = sfsCalendarFilterTasksFragment.getCalendarFilterViewModel();
                // Save carries the state's date at click time. Delivering the result and leaving
                // the screen are done by the event observer.
                sfsCalendarFilterTasksViewModel.getEvent().setValue(new Consumable<>(new SfsCalendarFilterTasksViewModel.Event.Save(((SfsCalendarFilterTasksViewModel.State) sfsCalendarFilterTasksViewModel.getStateDelegate().getStateFlow().getValue()).getDate())));
                return;
        }
    }
}
