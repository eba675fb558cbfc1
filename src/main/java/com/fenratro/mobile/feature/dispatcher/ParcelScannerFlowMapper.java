/*
 * Runs one of three callbacks for the parcel scanner, chosen by the action code. Target holds a
 * ParcelScannerFragmentBinding for codes 0 and 1 and a ParcelScannerViewModel for any other code.
 * Code 0 shows or hides the toolbar profile item, and code 1 sets the loading state on the parcel
 * card's refuse-to-work view. Any other code builds, from a parcel id, a stream over the parcel
 * the repository observes and returns the result of the final conversion call.
 */
package com.fenratro.mobile.feature.dispatcher;

import android.view.MenuItem;

import androidx.lifecycle.FlowLiveDataConversions;

import com.fenratro.core.repository.parcel.ParcelRepository;
import com.fenratro.mobile.ParcelScannerFragmentBinding;
import com.fenratro.mobile.TaskItemRefuseToWorkOnViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

public final class ParcelScannerFlowMapper implements Function1 {

    // Selects which callback this instance runs; target is the binding or view model it acts on.
    public final int action;
    public final Object target;

    public ParcelScannerFlowMapper(int n, Object object) {
        this.action = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.action;
        Unit unit = Unit.INSTANCE;
        Object object3 = this.target;
        switch (n) {
            case 0: {
                ParcelScannerFragmentBinding binding = (ParcelScannerFragmentBinding)object3;
                boolean bl = (Boolean)object;
                MenuItem menuItem = binding.toolbar.getMenu().findItem(com.fenratro.mobile.R.id.profile);
                menuItem.setVisible(bl);
                return unit;
            }
            case 1: {
                ParcelScannerFragmentBinding binding = (ParcelScannerFragmentBinding)object3;
                boolean bl = (Boolean)object;
                TaskItemRefuseToWorkOnViewBinding refuseBinding = binding.parcelCard.refuseToWorkOnView;
                // The refuse-to-work view shows this loading flag through its binding.
                refuseBinding.setLoading(bl);
                return unit;
            }
            default: {
                ParcelScannerViewModel viewModel = (ParcelScannerViewModel)object3;
                String parcelId = (String)object;
                ParcelRepository parcelRepository = viewModel.parcelRepository;
                // Each call creates a new flow for the given id, so a different id produces a
                // separate stream rather than changing an existing one.
                FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 parcelFlow = parcelRepository.observeParcel(parcelId);
                ParcelScannerViewModel$parcel$1$1 onEachAction = new ParcelScannerViewModel$parcel$1$1(viewModel, null);
                // The onEach wrapper runs the view model's action on every emitted parcel before
                // the mapNotNull step, which drops emissions whose mapping is null.
                FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 onEachFlow = new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(onEachAction,
                        parcelFlow);
                return FlowLiveDataConversions.b(FlowKt.j(new ParcelScannerViewModel$parcel$lambda$0$$inlined$mapNotNull$1(onEachFlow)));
            }
        }
    }
}
