/*
 * Observes two streams of the calendar filter screen, chosen by kind. Kind 0 receives a string and
 * posts a deferred action for it on the fragment's view. Any other kind receives consumable
 * events. A Save event there sends its date back as a fragment result and then leaves the calendar
 * screen.
 */
package com.fenratro.mobile.feature.sfs.tasks;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.shared.Consumable;

import java.time.OffsetDateTime;

public final class CalendarResultObserver implements Observer {
    public final int kind;
    public final SfsCalendarFilterTasksFragment fragment;

    public CalendarResultObserver(SfsCalendarFilterTasksFragment sfsCalendarFilterTasksFragment, int i) {
        this.kind = i;
        this.fragment = sfsCalendarFilterTasksFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SfsCalendarFilterTasksFragment sfsCalendarFilterTasksFragment = this.fragment;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                str.getClass();
                View view = sfsCalendarFilterTasksFragment.getView();
                // When the fragment has no view, the string is dropped.
                if (view != null) {
                    view.post(new androidx.activity.DeferredAppAction(sfsCalendarFilterTasksFragment, 28, str));
                    return;
                }
                return;
            default:
                SfsCalendarFilterTasksViewModel.Event event = (SfsCalendarFilterTasksViewModel.Event) ((Consumable) obj).consume();
                if (event instanceof SfsCalendarFilterTasksViewModel.Event.Save) {
                    OffsetDateTime offsetDateTime = ((SfsCalendarFilterTasksViewModel.Event.Save) event).getOffsetDateTime();
                    Bundle bundle = new Bundle();
                    // The date is stored under "KEY_DATE_VALUE" and the bundle is published under
                    // "KEY_DATE_RESULT"; a listener must use both keys to read it.
                    bundle.putSerializable("KEY_DATE_VALUE", offsetDateTime);
                    sfsCalendarFilterTasksFragment.getParentFragmentManager().setFragmentResult("KEY_DATE_RESULT", bundle);
                    // The result is set before navigating up, so it is already waiting on the
                    // parent fragment manager when the earlier screen returns.
                    FragmentKt.findNavController(sfsCalendarFilterTasksFragment).navigateUp();
                    return;
                }
                return;
        }
    }
}
