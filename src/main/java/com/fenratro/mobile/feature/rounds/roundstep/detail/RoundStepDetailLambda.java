/*
 * Turns a branch number and a captured object into one of three callbacks. Branch 0 builds a
 * LiveData stream for a stop's ETA parcel from a (stop id, subscribe flag) pair. Branch 1 opens a
 * map location from coordinates, and any other branch updates the secondary status chip. Each
 * branch casts self to the type it expects, so a branch paired with the wrong object throws
 * ClassCastException on the first invoke.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail;

import android.view.View;

import androidx.lifecycle.CoroutineLiveDataKt;

import com.fenratro.core.usecase.rule.DependentTaskContract;
import com.fenratro.feature.charging.presentation.UiCoordinates;
import com.fenratro.mobile.R;
import com.fenratro.mobile.RoundStepDetailFragmentBinding;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.shared.util.LatLng;
import com.fenratro.mobile.shared.util.NavigationIntentUtilKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Function1 lambdas of the round step detail screens, selected by branch.
public final class RoundStepDetailLambda implements Function1 {
    /**
     * Picks the behaviour in invoke: 0 and 1 are specific, and every other value falls through to
     * the chip branch.
     */
    public final int branch;
    /**
     * Captured receiver: a Function2 for branch 0, a ChargingStopDetailFragment for branch 1, and
     * a RoundStepDetailFragmentBinding otherwise.
     */
    public final Object self;

    public RoundStepDetailLambda(int branch, Object self) {
        this.branch = branch;
        this.self = self;
    }

    @Override
    public Object invoke(Object input) {
        switch (branch) {
            case 0: {
                Function2 f = (Function2) self;
                Pair pair = (Pair) input;
                String stopId = (String) (pair.getFirst());
                // Unboxes the pair's second element, so a null flag throws NullPointerException
                // here.
                boolean subscribe = ((Boolean) (pair.getSecond())).booleanValue();
                // Builds a LiveData from the ETA parcel coroutine block
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, new RoundStepDetailViewModel$Companion$buildEtaParcelStream$2$1(stopId, subscribe, f, null));
            }
            case 1: {
                ChargingStopDetailFragment f = (ChargingStopDetailFragment) self;
                UiCoordinates it = (UiCoordinates) input;
                // Copies latitude and longitude into the app's LatLng before handing them to the
                // map opener.
                NavigationIntentUtilKt.openLocation(f, new LatLng(it.getLatitude(), it.getLongitude()));
                return Unit.INSTANCE;
            }
            default: {
                RoundStepDetailFragmentBinding binding = (RoundStepDetailFragmentBinding) self;
                DependentTaskContract.DependencyStatus status = (DependentTaskContract.DependencyStatus) input;
                ViewStatusChipBinding chip = binding.secondaryChip;
                // Only NO_DEPENDENCY hides the chip, so a
                // null status still shows it.
                chip.getRoot().setVisibility(status != DependentTaskContract.DependencyStatus.NO_DEPENDENCY ? View.VISIBLE : View.GONE);
                // A null status gives -1 instead of reading an ordinal, so the lookup table is
                // only indexed with a real constant.
                int i = status == null ? -1 : RoundStepDetailFragment.WhenMappings.$SwitchMap$com$fenratro$core$usecase$rule$DependentTaskContract$DependencyStatus[status.ordinal()];
                // Index 1 sets the failed pickup text and index 2 the pending pickup text.
                // Anything else, including -1 for null, sets the empty string resource.
                if (i != 1) {
                    if (i != 2) {
                        chip.setTextRes(R.string.empty);
                    }
                    else chip.setTextRes(R.string.pending_pickup);
                }
                else chip.setTextRes(R.string.failed_pickup);
                return Unit.INSTANCE;
            }
        }
    }
}
