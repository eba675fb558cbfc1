/*
 * Supplies Koin parameters, and one navigation action, for the reason selection fragment, chosen
 * by kind. Kind 0 wraps the delivery shared view model in a one-element ParametersHolder. Kind 1
 * starts loading reasons for the user's round, pops back to the mission screen and returns Unit.
 * Any other kind builds a three-element holder of flow type, round id and either the failure
 * shared view model or null. Arguments and view models are read from the fragment only when invoke
 * runs, so they must be available by then.
 */
package com.fenratro.mobile.shared.reason.selection;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel;
import com.fenratro.mobile.logging.services.LogService;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

public final class ReasonSelectionParametersFactory implements Function0 {
    public final int kind;
    public final ReasonSelectionFragment fragment;

    public ReasonSelectionParametersFactory(ReasonSelectionFragment reasonSelectionFragment, int i) {
        this.kind = i;
        this.fragment = reasonSelectionFragment;
    }

    @Override
    public final Object invoke() {
        ReasonSelectionFragment fragment = this.fragment;
        // Fallback round id, kept when the user is not a Driver or the Driver's round id is null.
        String roundId = "";
        switch (this.kind) {
            case 0: {
                LogService logService = fragment.getLogService();
                Object[] params = new Object[1];
                Lazy deliverySharedViewModel = fragment.getDeliverySharedViewModel();
                // Both getValue calls return the same instance, because a Lazy keeps its value
                // once it is initialized; the first call creates the view model if it does not
                // exist yet.
                String message = "[MOB-2633] failureSharedViewModelInstance: "
                        + (ParcelDeliverySharedViewModel) deliverySharedViewModel.getValue();
                ((FenratroLogService) logService).logDebug("ReasonSelectionFragment", message);
                params[0] = (ParcelDeliverySharedViewModel) deliverySharedViewModel.getValue();
                return new ParametersHolder(ArraysKt.toMutableList(params), null);
            }
            case 1: {
                ReasonSelectionViewModel viewModel = fragment.getReasonSelectionViewModel();
                ParcelDeliveryRouterFragment.UserType userType = fragment.getArgs().getType();
                ParcelDeliveryRouterFragment.UserType.Driver driver;
                if (userType instanceof ParcelDeliveryRouterFragment.UserType.Driver) {
                    driver = (ParcelDeliveryRouterFragment.UserType.Driver) userType;
                } else {
                    driver = null;
                }
                String driverRoundId = null;
                if (driver != null) {
                    driverRoundId = driver.getRoundId();
                }
                // Example: a Driver on round "R12" loads reasons for "R12"; a
                // CollectionPointManager, or a Driver with a null round id, loads them for "".
                String id = driverRoundId != null ? driverRoundId : roundId;
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // The load runs in viewModelScope, so it is cancelled when the view model is
                // cleared rather than when the fragment's view goes away.
                viewModel.loadReasons(scope, id);
                // With inclusive set to false, the entries above myMissionFragment are popped and
                // myMissionFragment stays on top. If that destination is not on the back stack,
                // the call returns false and pops nothing.
                FragmentKt.findNavController(fragment).popBackStack(com.fenratro.mobile.R.id.myMissionFragment, false);
                return Unit.INSTANCE;
            }
            default: {
                Lazy failureSharedViewModel = fragment.getFailureSharedViewModel();
                LogService logService = fragment.getLogService();
                ReasonSelectionFragment.FlowType flowType = fragment.getArgs().getFlowType();
                ParcelDeliveryRouterFragment.UserType userType = fragment.getArgs().getType();
                String message = "[MOB-2633] flowType: " + flowType + ", type: " + userType;
                ((FenratroLogService) logService).logDebug("ReasonSelectionFragment", message);
                ParametersHolder holder;
                // Both branches produce three entries in the same order: the flow type, then the
                // round id, then the failure view model or null.
                if (fragment.getArgs().getFlowType() == ReasonSelectionFragment.FlowType.PARCEL_FAILED) {
                    LogService failureLogService = fragment.getLogService();
                    String failureMessage = "[MOB-2633] failureSharedViewModelInstance: "
                            + (ParcelFailureDeliverySharedViewModel) failureSharedViewModel.getValue();
                    ((FenratroLogService) failureLogService).logDebug("ReasonSelectionFragment", failureMessage);
                    // For a failed parcel the round id slot is always "", whatever the user type,
                    // and the failure view model fills the third slot.
                    Object[] params = {fragment.getArgs().getFlowType(), "",
                            (ParcelFailureDeliverySharedViewModel) failureSharedViewModel.getValue()};
                    holder = new ParametersHolder(ArraysKt.toMutableList(params), null);
                } else {
                    ParcelDeliveryRouterFragment.UserType currentUserType = fragment.getArgs().getType();
                    ParcelDeliveryRouterFragment.UserType.Driver driver;
                    if (currentUserType instanceof ParcelDeliveryRouterFragment.UserType.Driver) {
                        driver = (ParcelDeliveryRouterFragment.UserType.Driver) currentUserType;
                    } else {
                        driver = null;
                    }
                    String driverRoundId;
                    if (driver != null) {
                        driverRoundId = driver.getRoundId();
                    } else {
                        driverRoundId = null;
                    }
                    // The round id is resolved the same way as in kind 1: only a Driver with a
                    // non-null round id replaces the "" fallback.
                    if (driverRoundId != null) {
                        roundId = driverRoundId;
                    }
                    // These two type checks only write log lines; they do not change the
                    // parameters.
                    if (fragment.getArgs().getType() instanceof ParcelDeliveryRouterFragment.UserType.Driver) {
                        ((FenratroLogService) fragment.getLogService())
                                .logDebug("ReasonSelectionFragment", "[MOB-2633] This is driver");
                    }
                    if (fragment.getArgs().getType() instanceof ParcelDeliveryRouterFragment.UserType.CollectionPointManager) {
                        ((FenratroLogService) fragment.getLogService())
                                .logDebug("ReasonSelectionFragment", "[MOB-2633] This is CollectionPointManager");
                    }
                    LogService roundLogService = fragment.getLogService();
                    String roundMessage = "[MOB-2633] roundId: ".concat(roundId);
                    ((FenratroLogService) roundLogService).logDebug("ReasonSelectionFragment", roundMessage);
                    // Example: with a flow type other than PARCEL_FAILED, a Driver on round "R12"
                    // gives [flowType, "R12", null], and a CollectionPointManager gives [flowType,
                    // "", null].
                    Object[] params = {fragment.getArgs().getFlowType(), roundId, null};
                    holder = new ParametersHolder(ArraysKt.toMutableList(params), null);
                }
                return holder;
            }
        }
    }
}
