/*
 * Adapts a Boolean callback into a timesheet command: the action captured at construction is
 * passed with the callback's Boolean to the view model's performAction, and Unit is returned.
 */
package com.fenratro.mobile.feature.driver.mission;

import com.fenratro.core.usecase.user.timesheet.TimesheetAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimesheetActionHandler implements Function1 {
    public final TimesheetAction action;
    public final TimesheetViewModelImpl viewModel;

    public TimesheetActionHandler(TimesheetViewModelImpl timesheetViewModelImpl, TimesheetAction timesheetAction) {
        this.viewModel = timesheetViewModelImpl;
        this.action = timesheetAction;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException if the callback receives null instead of a Boolean.
        boolean z = (Boolean) obj;
        this.viewModel.performAction(this.action, z);
        return Unit.INSTANCE;
    }
}
