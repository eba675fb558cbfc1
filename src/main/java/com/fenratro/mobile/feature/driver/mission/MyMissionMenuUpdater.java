/*
 * Updates the mission toolbar or builds round-menu options, and kind picks the job. Kinds 0 and 1
 * show or hide the plus and profile items from a Boolean. Any other kind turns a Platform's
 * feature flags into a list of RoundMenuOption values. The source must be a MyMissionBinding for
 * kinds 0 and 1 and a MyMissionViewModel otherwise.
 */
package com.fenratro.mobile.feature.driver.mission;

import com.fenratro.core.model.Features;
import com.fenratro.core.model.Platform;
import com.fenratro.mobile.MyMissionBinding;
import com.fenratro.mobile.R;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;

public final class MyMissionMenuUpdater implements Function1
{
    public final int kind;
    public final Object source;

    public MyMissionMenuUpdater(int i, Object obj)
    {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object obj)
    {
        java.util.List collection;
        Unit unit = Unit.INSTANCE;
        boolean enabled;
        Collection rounds;
        Platform it;
        switch(this.kind)
        {
            case 0:
                MyMissionBinding it2 = (MyMissionBinding) this.source;
                Boolean it3 = (Boolean) obj;
                it3.getClass();
                // A null Boolean fails at getClass() before the menu is touched.
                it2.toolbar.getMenu().findItem(R.id.plus).setVisible(it3.booleanValue());
                break;
            case 1:
                MyMissionBinding it4 = (MyMissionBinding) this.source;
                Boolean it5 = (Boolean) obj;
                it5.getClass();
                it4.toolbar.getMenu().findItem(R.id.profile).setVisible(it5.booleanValue());
                break;
            default:
                MyMissionViewModel viewModel = (MyMissionViewModel) this.source;
                it = (Platform) obj;
                it.getClass();
                collection = CollectionsKt.createListBuilder();
                Features features = it.getFeatures();
                enabled = features.getDriverRoundTransfer();
                if (enabled)
                {
                    // Receive is offered only while the combined state is null or an empty
                    // collection. Any content in it leaves the option out even when transfer is
                    // enabled.
                    rounds = (Collection) viewModel.getCombinedState().getValue();
                    if (rounds == null || rounds.isEmpty())
                    {
                        collection.add(MyMissionViewModel.RoundMenuOption.GLOBAL_RECEIVE);
                    }
                }
                enabled = features.getDriverCanSelectRound();
                if (enabled)
                {
                    collection.add(MyMissionViewModel.RoundMenuOption.GLOBAL_SELECT_ROUND);
                }
                enabled = features.getDriverRoundCreation();
                if (enabled)
                {
                    // Round creation always adds these two options together.
                    collection.add(MyMissionViewModel.RoundMenuOption.GLOBAL_CREATE_ROUND);
                    collection.add(MyMissionViewModel.RoundMenuOption.GLOBAL_LIST_TASKS_FROM_HUB);
                }
                // The options follow the order of the checks. Example: transfer on with an empty
                // state, select off and creation on gives [GLOBAL_RECEIVE, GLOBAL_CREATE_ROUND,
                // GLOBAL_LIST_TASKS_FROM_HUB]. All flags off gives an empty list.
                return CollectionsKt.build(collection);
        }
        return unit;
    }
}
