/*
 * Maps timesheet, user, platform, view-state, list and integer values to derived values, and the
 * kind given to the constructor picks the mapping. Kind 2 is the core: it turns a Timesheet into a
 * State of PAUSED, IN_PROGRESS, FINISHED or CREATED. Most other kinds read such a State and return
 * a Boolean or a string resource. Kinds 8 and 12 extract a user's platform and timesheet. Results
 * come back as Object, so callers must know which type each kind yields.
 */
package com.fenratro.mobile.feature.driver.mission;

import com.fenratro.core.model.Platform;
import com.fenratro.core.model.Timesheet;
import com.fenratro.core.model.TimesheetEntry;
import com.fenratro.core.model.TimesheetRange;
import com.fenratro.core.model.User;
import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.ViewState;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class TimesheetStateMapper implements Function1
{

    public final int kind;

    public TimesheetStateMapper(int i)
    {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj)
    {
        // Boolean kinds whose condition does not match break out of the switch and return this
        // false.
        boolean result = false;
        switch(this.kind)
        {
            case 0:
            {
                TimesheetViewModelImpl.State state = (TimesheetViewModelImpl.State) obj;
                state.getClass();
                // Kinds 0, 1, 5 and 6 all give true only for IN_PROGRESS.
                if (state == TimesheetViewModelImpl.State.IN_PROGRESS)
                {
                    return true;
                }
                break;
            }
            case 1:
            {
                TimesheetViewModelImpl.State state = (TimesheetViewModelImpl.State) obj;
                state.getClass();
                if (state == TimesheetViewModelImpl.State.IN_PROGRESS)
                {
                    return true;
                }
                break;
            }
            case 2:
            {
                Timesheet timesheet = (Timesheet) obj;
                timesheet.getClass();
                List days = timesheet.getDays();
                List breaks = timesheet.getBreaks();
                boolean paused = false;
                if (!breaks.isEmpty())
                {
                    // A break with no stop time marks the timesheet as paused, and the scan stops
                    // at the first such break.
                    for (Iterator iterator = breaks.iterator(); iterator.hasNext();)
                    {
                        if(((TimesheetRange) iterator.next()).getStop() == null)
                        {
                            paused = true;
                            break;
                        }
                    }
                }
                boolean inProgress = false;
                if (!days.isEmpty())
                {
                    // A day with no stop time means a working day is still open.
                    for (Iterator iterator = days.iterator(); iterator.hasNext();)
                    {
                        if(((TimesheetRange) iterator.next()).getStop() == null)
                        {
                            inProgress = true;
                            break;
                        }
                    }
                }
                TimesheetViewModelImpl.State state;
                // Paused takes precedence, so a timesheet with both an open break and an open day
                // maps to PAUSED, not IN_PROGRESS.
                if (paused)
                {
                    state = TimesheetViewModelImpl.State.PAUSED;
                } else if (inProgress)
                {
                    state = TimesheetViewModelImpl.State.IN_PROGRESS;
                } else
                {
                    // With nothing open, FINISHED needs the day picked by lastOrNull to have started and
                    // stopped on the device's current date. Each date uses its timestamp's own
                    // offset.
                    TimesheetRange lastDay = (TimesheetRange) CollectionsKt.lastOrNull(days);
                    OffsetDateTime lastDayStart = null;
                    if (lastDay != null) {
                        lastDayStart = lastDay.getStart().getTimestamp();
                    }
                    // Reads the same last element again. For an empty day list both lookups give
                    // null, which leads to CREATED.
                    TimesheetRange stoppedDay = (TimesheetRange) CollectionsKt.lastOrNull(days);
                    OffsetDateTime lastDayStop = null;
                    if (stoppedDay != null)
                    {
                        TimesheetEntry stop = stoppedDay.getStop();
                        if (stop != null) {
                            lastDayStop = stop.getTimestamp();
                        }
                    }
                    // Example: a last day that started yesterday at 22:00 and stopped today at
                    // 06:00 gives CREATED, because the start date is not today. Starting and
                    // stopping today gives FINISHED.
                    if (lastDayStop != null && lastDayStop.toLocalDate().isEqual(LocalDate.now()) && lastDayStart != null)
                    {
                        LocalDate lastDayStartDate = lastDayStart.toLocalDate();
                        if(lastDayStartDate != null && lastDayStartDate.isEqual(LocalDate.now()))
                        {
                            state = TimesheetViewModelImpl.State.FINISHED;
                        } else
                        {
                            state = TimesheetViewModelImpl.State.CREATED;
                        }
                    } else {
                        state = TimesheetViewModelImpl.State.CREATED;
                    }
                }
                return state;
            }
            case 3:
            {
                TimesheetViewModelImpl.State state = (TimesheetViewModelImpl.State) obj;
                state.getClass();
                // True for CREATED, PAUSED and FINISHED, while IN_PROGRESS gives false, the
                // opposite of kind 0.
                if (state == TimesheetViewModelImpl.State.CREATED || state == TimesheetViewModelImpl.State.PAUSED || state == TimesheetViewModelImpl.State.FINISHED)
                {
                    return true;
                }
                break;
            }
            case 4:
            {
                TimesheetViewModelImpl.State state = (TimesheetViewModelImpl.State) obj;
                state.getClass();
                // Returns a string resource id, not a Boolean: PAUSED gets the continue text and
                // every other state the start text.
                return state == TimesheetViewModelImpl.State.PAUSED ? R.string.continue_your_day : R.string.start_your_day;
            }
            case 5:
            {
                TimesheetViewModelImpl.State state = (TimesheetViewModelImpl.State) obj;
                state.getClass();
                return state == TimesheetViewModelImpl.State.IN_PROGRESS;
            }
            case 6:
            {
                TimesheetViewModelImpl.State state = (TimesheetViewModelImpl.State) obj;
                state.getClass();
                if (state == TimesheetViewModelImpl.State.IN_PROGRESS)
                {
                    return true;
                }
                break;
            }
            case 7:
            {
                TimesheetViewModelImpl.State state = (TimesheetViewModelImpl.State) obj;
                state.getClass();
                // Unlike kind 3, FINISHED gives false here, so only CREATED and PAUSED count.
                if (state == TimesheetViewModelImpl.State.CREATED || state == TimesheetViewModelImpl.State.PAUSED)
                {
                    return true;
                }
                break;
            }
            case 8:
            {
                User user = (User) obj;
                user.getClass();
                return user.getPlatform();
            }
            case 9:
            {
                ViewState viewState = (ViewState) obj;
                // There is no null check here, so a null view state simply gives false.
                return viewState == ViewState.LOADING;
            }
            case 10:
            {
                Platform platform = (Platform) obj;
                platform.getClass();
                return platform.getFeatures().getUserTimesheetEnabled();
            }
            case 11:
            {
                Collection collection = (List) obj;
                collection.getClass();
                return !collection.isEmpty();
            }
            case 12:
            {
                User user = (User) obj;
                user.getClass();
                Timesheet timesheet = user.getTimesheet();
                // A user without a timesheet gets one built from two empty lists, which kind 2
                // maps to CREATED.
                if (timesheet == null)
                {
                    EmptyList defaultList = EmptyList.INSTANCE;
                    timesheet = new Timesheet(defaultList, defaultList);
                }
                return timesheet;
            }
            default:
                // Any nonzero integer gives true. A null input throws NullPointerException when it
                // is unboxed.
                return ((Integer) obj).intValue() != 0;
        }

        return result;
    }
}
