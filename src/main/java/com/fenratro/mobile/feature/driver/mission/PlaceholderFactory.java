/*
 * Combines the rounds, a string, a view state and the platform into the placeholder for the
 * mission screen, or returns null when there are rounds to show. An EMPTY state gives a no-rounds
 * placeholder whose text and buttons follow the driver's create and select feature flags. Any
 * other state gives a generic error placeholder. Each button calls back into the view model
 * through a method reference.
 */
package com.fenratro.mobile.feature.driver.mission;

import com.fenratro.core.model.Features;
import com.fenratro.core.model.Platform;
import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.ViewState;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class PlaceholderFactory implements Function4
{
    public final MyMissionViewModel viewModel;

    public PlaceholderFactory(MyMissionViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4)
    {
        List it = (List) obj;
        String it2 = (String) obj2;
        ViewState it3 = (ViewState) obj3;
        Platform platform = (Platform) obj4;
        // These checks run before the isEmpty test, so a null list, string, platform or view state
        // throws NullPointerException even when rounds exist.
        it.getClass();
        it2.getClass();
        platform.getClass();
        Features it4 = platform.features;
        it3.getClass();
        if (!it.isEmpty())
        {
            // Any round at all suppresses the placeholder, whatever the view state.
            return null;
        }
        MyMissionViewModel viewModel = this.viewModel;
        if (it3 == ViewState.EMPTY)
        {
            boolean canCreateRound = it4.driverRoundCreation;
            boolean canSelectRound = it4.driverCanSelectRound;
            // Example: create on and select off gives the create description. Both off gives the
            // no-action description and no buttons.
            int description = canCreateRound && canSelectRound ? R.string.no_rounds_placeholder_description
                    : canCreateRound ? R.string.no_rounds_placeholder_create_description
                    : canSelectRound ? R.string.no_rounds_placeholder_receive_description
                    : R.string.no_rounds_no_action_description;
            MyMissionPlaceholder.Action createAction = canCreateRound
                    ? new MyMissionPlaceholder.Action(R.string.no_rounds_placeholder_action,
                    new MyMissionViewModel$createPlaceholderItem$1(0, viewModel, MyMissionViewModel.class,
                    "onCreateRoundClicked", "onCreateRoundClicked()V", 0)) : null;
            // A disabled feature leaves its action null, so there is one button per enabled flag,
            // at most two.
            MyMissionPlaceholder.Action selectAction = canSelectRound
                    ? new MyMissionPlaceholder.Action(R.string.no_rounds_select_round,
                    new MyMissionViewModel$createPlaceholderItem$2(0, viewModel, MyMissionViewModel.class,
                    "onSelectRoundClicked", "onSelectRoundClicked()V", 0)) : null;
            // The string input is passed through unchanged, both here and in the error
            // placeholder.
            return new MyMissionPlaceholder(R.drawable.img_no_rounds, R.string.no_rounds_placeholder_title,
                    description, it2, createAction, selectAction);
        }
        // Any state other than empty is shown as an error with a retry action
        MyMissionPlaceholder.Action retryAction = new MyMissionPlaceholder.Action(R.string.try_again,
                new MyMissionViewModel$createPlaceholderItem$3(0, viewModel, MyMissionViewModel.class,
                "onErrorPlaceholderTryAgainRefreshRoundsClicked",
                "onErrorPlaceholderTryAgainRefreshRoundsClicked()V", 0));
        return new MyMissionPlaceholder(R.drawable.img_generic_error, R.string.error_something_went_wrong,
                R.string.error_something_went_wrong_desc, it2, retryAction, null);
    }
}
