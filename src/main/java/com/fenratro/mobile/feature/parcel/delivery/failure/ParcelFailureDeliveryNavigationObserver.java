/*
 * One class plays two roles, chosen by type. Type 0 observes Consumable navigation events from the
 * failure-delivery shared view model and moves the fragment's NavController. Type 1 is the
 * NavOptions builder block used for each forward navigation. Type 0 maps a To event's flow step to
 * a destination, then builds a type 1 instance with the same fragment and shouldAnimate plus the
 * event's shouldPopBackStack; a Back event navigates up instead. Type 1 adds slide and fade
 * animations when shouldAnimate is set and pops the current destination inclusively when either
 * flag is set.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final
class ParcelFailureDeliveryNavigationObserver implements Function1 {

    /**
     * The type 0 caller supplies this value, and it is copied into each type 1 instance. It both
     * turns on the animations and forces the pop of the current destination.
     */
    public final boolean $shouldAnimate;
    /**
     * Only type 1 reads this flag, which it takes from the To event.
     */
    public final boolean $shouldPopBackStack;
    /**
     * The NavController of this fragment is used to navigate and, in type 1, to read the current
     * destination.
     */
    public final Fragment $this_setupNavigationListener;
    public final int type;

    /**
     * Builds the event observer; shouldPopBackStack is set to false here and is not read by type
     * 0.
     */
    public
    ParcelFailureDeliveryNavigationObserver(Fragment fragment, boolean z) {
        this.type = 0;
        this.$this_setupNavigationListener = fragment;
        this.$shouldAnimate = z;
        this.$shouldPopBackStack = false;
    }

    @Override
    public final
    Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.$this_setupNavigationListener;
        boolean shouldAnimate = this.$shouldAnimate;
        switch (this.type) {
            case 0: {
                Consumable consumable = (Consumable) obj;
                // Events of other kinds are left unconsumed, and after consuming, the result is
                // checked again so that only a Navigate instance is acted on.
                if (consumable.getValue() instanceof ParcelFailureDeliverySharedViewModel.Event.Navigate) {
                    Object event = consumable.consume();
                    ParcelFailureDeliverySharedViewModel.Event.Navigate navigate = (ParcelFailureDeliverySharedViewModel.Event.Navigate) (!(event instanceof ParcelFailureDeliverySharedViewModel.Event.Navigate)
                            ? null : event);
                    if (navigate != null) {
                        // Leaving this block means the event was not handled and null is returned
                        unhandled: {
                            if (navigate instanceof ParcelFailureDeliverySharedViewModel.Event.Navigate.To) {
                                ParcelFailureDeliverySharedViewModel.Event.Navigate.To to = (ParcelFailureDeliverySharedViewModel.Event.Navigate.To) navigate;
                                ParcelDeliveryRouterFragment.UserType userType = to.getUserType();
                                // Steps by ordinal: item metadata, task metadata, reason selection, then back to the delivery flow
                                int ordinal = to.getFlowStep().ordinal();
                                NavDirections directions;
                                // For example, a step with ordinal 2 logs the user type and the
                                // PARCEL_FAILED flow type and opens reason selection. Ordinal 3
                                // opens parcel delivery in its FAILURE flow for the same user
                                // type.
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                // Any other step ordinal calls
                                                // com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched() and leaves the
                                                // block, so the observer returns null.
                                                com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                                                break unhandled;
                                            }
                                            directions = MainDirections.Companion.openParcelDelivery(ParcelDeliveryRouterFragment.DeliveryFlow.FAILURE, userType);
                                        } else {
                                            Timber.Forest logger = Timber.Forest;
                                            logger.d("[MOB-2633] Navigate to step: REASON_SELECTION, userType: " + userType
                                                    + "}");
                                            ReasonSelectionFragment.FlowType flowType = ReasonSelectionFragment.FlowType.PARCEL_FAILED;
                                            logger.d("[MOB-2633] Navigate to step: REASON_SELECTION, flowType: " + flowType
                                                    + "}");
                                            directions = MainDirections.Companion.openReasonSelection(userType, flowType);
                                        }
                                    } else {
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_to_failure_task_metadata);
                                    }
                                } else {
                                    directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_to_failure_item_metadata);
                                }
                                // Options are built by type 1 from the fragment, shouldAnimate
                                // and the event's shouldPopBackStack.
                                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), directions,
                                        NavOptionsBuilderKt.navOptions(new ParcelFailureDeliveryNavigationObserver(shouldAnimate, fragment, to.getShouldPopBackStack())));
                                return unit;
                            }
                            // Back bypasses the options block, so neither the animations nor the
                            // pop rule apply to it.
                            if (navigate.equals(ParcelFailureDeliverySharedViewModel.Event.Navigate.Back.INSTANCE)) {
                                FragmentKt.findNavController(fragment).navigateUp();
                                return unit;
                            }
                            com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        }
                        unit = null;
                    }
                }
                // Unit is returned when the value is not a Navigate event.
                return unit;
            }
            default: {
                // Here obj is the NavOptionsBuilder that navOptions passes in while it builds the
                // options for the navigation above.
                NavOptionsBuilder builder = (NavOptionsBuilder) obj;
                if (shouldAnimate) {
                    // Forward navigation slides the new screen in from the right while the old one
                    // fades out. Going back fades the earlier screen in and slides the leaving one
                    // out to the right.
                    builder.anim(optionsBuilder -> {
                    optionsBuilder.setEnter(com.fenratro.mobile.R.anim.slide_in_right);
                    optionsBuilder.setExit(com.fenratro.mobile.R.anim.fade_out);
                    optionsBuilder.setPopEnter(com.fenratro.mobile.R.anim.fade_in);
                    optionsBuilder.setPopExit(com.fenratro.mobile.R.anim.slide_out_right); return Unit.INSTANCE; });
                }
                // The router's observer (shouldAnimate) and a step asking for it pop up to the
                // current destination, inclusive; other steps stay on the back stack for Back.
                NavDestination destination = FragmentKt.findNavController(fragment).getCurrentDestination();
                // The current destination is read while the options are built, before navigating,
                // so it is the screen being left. A null destination skips the pop.
                if (destination != null && (shouldAnimate || this.$shouldPopBackStack)) {
                    builder.popUpTo(destination.getId(), popUpToBuilder -> {
                    popUpToBuilder.setInclusive(true);
                    return Unit.INSTANCE; });
                }
                return unit;
            }
        }
    }

    /**
     * Builds the options block for one navigation. Type 0 creates a new one for each To event,
     * using that event's shouldPopBackStack.
     */
    public
    ParcelFailureDeliveryNavigationObserver(boolean z, Fragment fragment, boolean shouldPopBackStack) {
        this.type = 1;
        this.$shouldAnimate = z;
        this.$shouldPopBackStack = shouldPopBackStack;
        this.$this_setupNavigationListener = fragment;
    }
}
