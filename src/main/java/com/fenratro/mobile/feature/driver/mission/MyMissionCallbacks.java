/*
 * Zero-argument callbacks bound to one round item and the mission view model, with kind picking
 * the action. Kind 0 launches fetchConfiguration in the view model scope and passes it two more
 * callbacks of this same class for the same round: kind 2 to go to the round map and kind 1 to
 * open the round. Kind 1 opens the round. Any other kind posts a GoToRoundMap event.
 */
package com.fenratro.mobile.feature.driver.mission;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.mobile.shared.Consumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class MyMissionCallbacks implements Function0
{
    public final int kind;
    public final RoundItem.RoundUiModel uiModel;
    public final MyMissionViewModel viewModel;

    public MyMissionCallbacks(MyMissionViewModel viewModel, RoundItem.RoundUiModel roundUiModel, int i)
    {
        this.kind = i;
        this.viewModel = viewModel;
        this.uiModel = roundUiModel;
    }

    @Override
    public final Object invoke()
    {
        Unit it = Unit.INSTANCE;
        RoundItem.RoundUiModel uiModel = this.uiModel;
        MyMissionViewModel viewModel = this.viewModel;
        switch (this.kind)
        {
            case 0:
                MyMissionCallbacks goToRoundMap = new MyMissionCallbacks(viewModel, uiModel, 2);
                MyMissionCallbacks openRound = new MyMissionCallbacks(viewModel, uiModel, 1);
                // launch returns at once, so invoke does not wait for the coroutine that decides
                // which of the two callbacks runs.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MyMissionViewModel$fetchConfiguration$3(viewModel, goToRoundMap, openRound, null));
                break;
            case 1:
                viewModel.openRound(uiModel);
                break;
            default:
                // Wraps the event in a Consumable that carries the round id and whether the
                // profile menu is allowed.
                viewModel.events.j(new Consumable<>(new MyMissionViewModel.Event.GoToRoundMap(uiModel.round.id, viewModel.isProfileMenuAllowed())));
                break;
        }
        return it;
    }
}
