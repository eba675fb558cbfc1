/*
 * Turns a day picked in the calendar into the filter screen's state. The picked year, month and
 * day become an OffsetDateTime at midnight UTC. The view model's state is then replaced with a new
 * State that holds only that date.
 */
package com.fenratro.mobile.feature.sfs.tasks;

import android.widget.CalendarView;

import com.fenratro.mobile.shared.util.DefaultStateDelegate;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
    public final SfsCalendarFilterTasksFragment fragment;

    public CalendarDateChangeListener(SfsCalendarFilterTasksFragment sfsCalendarFilterTasksFragment) {
        this.fragment = sfsCalendarFilterTasksFragment;
    }

    @Override // android.widget.CalendarView.OnDateChangeListener
    public final void onSelectedDayChange(CalendarView calendarView, int i, int i2, int i3) {
        SfsCalendarFilterTasksFragment sfsCalendarFilterTasksFragment = this.fragment;
        calendarView.getClass();
        SfsCalendarFilterTasksViewModel sfsCalendarFilterTasksViewModel = sfsCalendarFilterTasksFragment.getCalendarFilterViewModel();
        sfsCalendarFilterTasksViewModel.getClass();
        // CalendarView months are zero-based
        OffsetDateTime of = OffsetDateTime.of(i, i2 + 1, i3, 0, 0, 0, 0, ZoneOffset.UTC);
        DefaultStateDelegate defaultStateDelegate = sfsCalendarFilterTasksViewModel.getStateDelegate();
        SfsCalendarFilterTasksViewModel.State state = (SfsCalendarFilterTasksViewModel.State) defaultStateDelegate.getStateFlow().getValue();
        of.getClass();
        state.getClass();
        // The current state is read only to check that it is not null; nothing from it carries
        // over into the new State.
        defaultStateDelegate.setState(new SfsCalendarFilterTasksViewModel.State(of));
    }
}
