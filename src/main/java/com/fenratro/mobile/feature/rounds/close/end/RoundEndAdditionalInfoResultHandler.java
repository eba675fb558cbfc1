/*
 * Implements three callbacks selected by id, and casts target differently for each. Ids 0 and 1
 * treat it as the round end additional info fragment; any other id treats it as its view model. Id
 * 0 reacts to a Boolean result by starting a coroutine that saves the captured image. Id 1 turns a
 * shared navigate-back event into a navigation to my mission. The rest copies a round's platform
 * into the metadata view model.
 */
package com.fenratro.mobile.feature.rounds.close.end;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.Round;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel;
import com.fenratro.mobile.shared.Consumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class RoundEndAdditionalInfoResultHandler implements Function1 {
    // Selects which handler this instance implements.
    public final int id;
    public final Object target;

    public RoundEndAdditionalInfoResultHandler(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.id) {
            case 0: {
                RoundEndAdditionalInfoFragment fragment = (RoundEndAdditionalInfoFragment) this.target;
                Boolean isGranted = (Boolean) it;
                // isGranted must be non-null because it is unboxed here; false does nothing. The
                // context and the uri from imageCaptureStateProvider are read now and handed to
                // saveImage. That coroutine runs in the view model scope, so it can outlive this
                // call.
                if (isGranted) {
                    RoundEndAdditionalInfoViewModel viewModel = fragment.getViewModel();
                    Context context = fragment.c0();
                    Uri uri = fragment.imageCaptureStateProvider.getUri();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new RoundEndAdditionalInfoViewModel$saveImage$1(viewModel, context, uri, null));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RoundEndAdditionalInfoFragment fragment = (RoundEndAdditionalInfoFragment) this.target;
                Consumable consumable = (Consumable) it;
                // consume() is called only when the content is a NavigateBackToMyMission.
                // Navigation then happens only if the consumed value is still that type, so a null
                // result skips it.
                if (consumable.content instanceof RoundSharedViewModel.SharedEvent.NavigateBackToMyMission) {
                    Object event = consumable.consume();
                    if ((RoundSharedViewModel.SharedEvent.NavigateBackToMyMission) (event instanceof RoundSharedViewModel.SharedEvent.NavigateBackToMyMission
                            ? event : null) != null) {
                        FragmentKt.findNavController(fragment).g(com.fenratro.mobile.R.id.myMissionFragment, false);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                RoundEndAdditionalInfoViewModel viewModel = (RoundEndAdditionalInfoViewModel) this.target;
                Round round = (Round) it;
                // Only the round's platform is copied; every other field of the round is ignored.
                viewModel.metadataViewModel.setPlatform(round.platform);
                return Unit.INSTANCE;
            }
        }
    }
}
