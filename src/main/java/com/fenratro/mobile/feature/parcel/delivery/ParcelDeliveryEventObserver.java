/*
 * Observes one-shot Consumable events for a delivery screen and acts on them through the fragment
 * it holds. type picks the event: 0 pops back to the my-mission screen, 1 shows a delivery error,
 * and any other value shows an error from the successful-delivery flow. Each branch first checks
 * the value without consuming it and consumes it only when it is the expected event. Events of
 * other kinds stay unconsumed and remain available elsewhere.
 */
package com.fenratro.mobile.feature.parcel.delivery;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final
class ParcelDeliveryEventObserver implements Function1 {
    public final Fragment $fragment;
    public final int type;

    public
    ParcelDeliveryEventObserver(int i, Fragment fragment) {
        this.type = i;
        this.$fragment = fragment;
    }

    @Override
    public final
    Object invoke(Object obj) {
        // Every branch returns Unit, whether or not it acted.
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.$fragment;
        Consumable consumable = (Consumable) obj;
        switch (this.type) {
            case 0:
                if (consumable.getValue() instanceof ParcelDeliverySharedViewModel.Event.NavigateBackToMyMission) {
                    // The result of consume() is type-checked again before use, so a returned
                    // value that is not the expected event leads to no action.
                    Object event = consumable.consume();
                    if (event instanceof ParcelDeliverySharedViewModel.Event.NavigateBackToMyMission) {
                        // With false, myMissionFragment itself stays on the back stack, and only
                        // the screens above it are removed.
                        FragmentKt.findNavController(fragment).popBackStack(com.fenratro.mobile.R.id.myMissionFragment, false);
                    }
                }
                return unit;
            case 1:
                if (consumable.getValue() instanceof ParcelDeliverySharedViewModel.Event.ShowError) {
                    Object event = consumable.consume();
                    ParcelDeliverySharedViewModel.Event.ShowError error = (ParcelDeliverySharedViewModel.Event.ShowError) (!(event instanceof ParcelDeliverySharedViewModel.Event.ShowError)
                            ? null : event);
                    if (error != null) {
                        FragmentExtensionsKt.showError(fragment, error.getError(), null);
                    }
                }
                return unit;
            default:
                if (consumable.getValue() instanceof ParcelSuccessfulDeliverySharedViewModel.Event.ShowError) {
                    Object event = consumable.consume();
                    ParcelSuccessfulDeliverySharedViewModel.Event.ShowError error = (ParcelSuccessfulDeliverySharedViewModel.Event.ShowError) (!(event instanceof ParcelSuccessfulDeliverySharedViewModel.Event.ShowError)
                            ? null : event);
                    if (error != null) {
                        FragmentExtensionsKt.showError(fragment, error.getError(), null);
                    }
                }
                return unit;
        }
    }
}
