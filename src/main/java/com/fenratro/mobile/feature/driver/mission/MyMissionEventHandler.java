/*
 * Deferred handlers for two mission view model events, with kind picking the handler. Kind 0
 * navigates to the round map for a GoToRoundMap event. Any other kind continues into the round for
 * a DisplayTimeSheetWarningBeforePreparationStart event. The event's class must match the kind, or
 * the cast throws ClassCastException.
 */
package com.fenratro.mobile.feature.driver.mission;

import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.mobile.MainDirections$Companion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyMissionEventHandler implements Function0
{
    public final int kind;
    public final MyMissionFragment fragment;
    public final MyMissionViewModel.Event it;

    public MyMissionEventHandler(MyMissionFragment fragment, MyMissionViewModel.Event event, int i)
    {
        this.kind = i;
        this.fragment = fragment;
        this.it = event;
    }

    @Override
    public final Object invoke()
    {
        Unit unit = Unit.INSTANCE;
        MyMissionFragment fragment = this.fragment;
        MyMissionViewModel.Event it = this.it;
        switch(this.kind)
        {
            case 0:
                MyMissionViewModel.Event.GoToRoundMap goToRoundMap = (MyMissionViewModel.Event.GoToRoundMap) it;
                // Only the round id is taken from the event to build the round-map destination.
                FragmentExtensionsKt.a(fragment).d(MainDirections$Companion.toRoundMap(goToRoundMap.roundId));
                break;
            default:
                MyMissionViewModel.Event.DisplayTimeSheetWarningBeforePreparationStart displayTimeSheetWarningBeforePreparationStart = (MyMissionViewModel.Event.DisplayTimeSheetWarningBeforePreparationStart) it;
                // Forwards the round id, read-only flag and round stored in the event, with the
                // third argument fixed at false.
                fragment.getMissionViewModel().navigateToRound(displayTimeSheetWarningBeforePreparationStart.roundId, displayTimeSheetWarningBeforePreparationStart.isRoundReadOnly, false, displayTimeSheetWarningBeforePreparationStart.round);
                break;
        }
        return unit;
    }
}
