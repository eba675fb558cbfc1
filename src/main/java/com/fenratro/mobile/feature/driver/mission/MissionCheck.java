/*
 * A two-argument function whose behaviour is fixed by the kind given at construction, used for
 * timesheet checks. Kinds 0 and 1 take a Timesheet and a view-model State. They compare the
 * timestamps of the last range in getDays against LocalDate.now(). Kind 2 takes a list and a
 * ViewState to decide an empty or error display. Every other kind turns two Booleans into a string
 * resource id. Each branch casts its arguments directly, so a caller passing types that do not fit
 * the kind gets a ClassCastException.
 */
package com.fenratro.mobile.feature.driver.mission;

import com.fenratro.core.model.Timesheet;
import com.fenratro.core.model.TimesheetEntry;
import com.fenratro.core.model.TimesheetRange;
import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.ViewState;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class MissionCheck implements Function2 {
    /**
     * Chooses the branch in invoke: 0, 1 and 2 each have their own test, and every other value
     * goes to the resource-id branch.
     */
    public final int kind;

    public MissionCheck(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // z is only returned as true from the nested success path of kind 0, and both date
        // branches set it to false before their final return.
        boolean z = true;
        // Kind 0 is true only when the range from CollectionsKt.lastOrNull has a start timestamp, the state
        // is IN_PROGRESS or PAUSED, and that start is not today's date. A null range gives false.
        if (i == 0) {
            // Workday still running but started on an earlier day
            Timesheet samelineTimesheet = (Timesheet) obj;
            TimesheetViewModelImpl.State state = (TimesheetViewModelImpl.State) obj2;
            TimesheetRange range = (TimesheetRange) CollectionsKt.lastOrNull(samelineTimesheet.getDays());
            // getStart() is dereferenced without a check, so a range is expected to always have a
            // start entry; only its timestamp may be null.
            OffsetDateTime timestamp = range != null ? range.getStart().getTimestamp() : null;
            if (timestamp != null) {
                TimesheetViewModelImpl.State state2 = TimesheetViewModelImpl.State.IN_PROGRESS;
                if (state == state2 || state == TimesheetViewModelImpl.State.PAUSED) {
                    // The date comes from the timestamp's own offset, while LocalDate.now() uses
                    // the system default zone. A range started yesterday and still IN_PROGRESS or
                    // PAUSED gives true; the same range started today gives false.
                    if (!timestamp.toLocalDate().isEqual(LocalDate.now())) {
                        return Boolean.valueOf(z);
                    }
                }
            }
            z = false;
            return Boolean.valueOf(z);
        } else if (i == 1) {
            // Workday both started and finished today
            Timesheet dayFinishedTimesheet = (Timesheet) obj;
            TimesheetViewModelImpl.State lastState = (TimesheetViewModelImpl.State) obj2;
            List<TimesheetRange> days = dayFinishedTimesheet.getDays();
            TimesheetRange get = (TimesheetRange) CollectionsKt.lastOrNull(days);
            OffsetDateTime timestamp2 = null;
            if (get != null) {
                TimesheetEntry finished = get.getStop();
                if (finished != null) {
                    timestamp2 = finished.getTimestamp();
                }
            }
            if (timestamp2 != null) {
                TimesheetRange startRange = (TimesheetRange) CollectionsKt.lastOrNull(days);
                OffsetDateTime startTimestamp = startRange != null ? startRange.getStart().getTimestamp() : null;
                // Needs both the FINISHED state and a stop dated today; a stop from an earlier day
                // gives false even when the state is FINISHED.
                if (lastState == TimesheetViewModelImpl.State.FINISHED && timestamp2.toLocalDate().isEqual(LocalDate.now())) {
                    if (startTimestamp != null) {
                        LocalDate localDate = startTimestamp.toLocalDate();
                        if (localDate != null) {
                            // A range started yesterday and stopped today gives false here,
                            // because the start date must also be today.
                            return Boolean.valueOf(localDate.isEqual(LocalDate.now()));
                        }
                    }
                }
            }
            z = false;
            return Boolean.valueOf(z);
        } else if (i == 2) {
            List list = (List) obj;
            ViewState viewState = (ViewState) obj2;
            // EMPTY always gives true. ERROR gives true only when the list is empty, so an error
            // with items still listed gives false. Any other state gives false.
            return Boolean.valueOf(viewState == ViewState.EMPTY || (viewState == ViewState.ERROR && list.isEmpty()));
        } else {
            boolean startedBeforeToday = (Boolean) obj;
            boolean workDayOver = (Boolean) obj2;
            int resId = 0;
            // When both flags are true, the started-before-today message wins; 0 means neither
            // holds and no message id is chosen.
            if (startedBeforeToday) {
                resId = R.string.timesheet_info_workday_started_before_today;
            } else if (workDayOver) {
                resId = R.string.timesheet_info_work_day_over;
            }
            return Integer.valueOf(resId);
        }
    }
}
