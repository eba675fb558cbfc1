/*
 * Serves as one Function1 with two behaviours, chosen by caseIndex. With caseIndex 4 it takes a
 * Consumable from the successful-delivery flow. A Navigate.To event picks navigation directions
 * from the event's flow-step ordinal, while Back pops the back stack. Navigating also builds a
 * second instance through the first constructor, which sets caseIndex 5, and hands it to
 * navOptions; that instance runs the other branch, which receives a NavOptionsBuilder and may set
 * a pop-up to the current destination. The log service, event, enabled flag and fragment are
 * copied from the first instance into the second, so both work on the same values.
 */
package androidx.camera.camera2.impl;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.ContactlessMethod;
import com.fenratro.core.model.DropOffRequires;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelRequires;
import com.fenratro.core.model.RoundStep;
import com.fenratro.core.model.RoundStepRequires;
import com.fenratro.mobile.ParcelDeliveryDirections;
import com.fenratro.mobile.ParcelDeliverySuccessfulDirections;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment;
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentFragment;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;
import com.fenratro.mobile.shared.extensions.RoundStepExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction1 implements Function1 {
    /**
     * Picks the branch in invoke: 4 runs the event handler, and every other value runs the
     * NavOptionsBuilder branch.
     */
    public final int caseIndex;
    /**
     * Cast to LogService in both branches; when it is null, the debug log calls are skipped.
     */
    public final Object firstArg;
    /**
     * Holds the shared view model for caseIndex 4 and the Navigate event for the options branch,
     * so the same slot is cast to different types.
     */
    public final Object secondArg;
    /**
     * In the options branch, true forces the pop-up setting whatever the event says; case 4 only
     * copies it forward into the instance it creates.
     */
    public final boolean enabled;
    /**
     * The Fragment whose NavController is used for navigating, for popping the back stack and for
     * reading the current destination.
     */
    public final Object thirdArg;

    /**
     * Used by case 4 to build the options lambda. caseIndex 5 is not 4, so invoke on this instance
     * treats its argument as a NavOptionsBuilder.
     */
    public MultiActionFunction1(LogService logService,
            ParcelSuccessfulDeliverySharedViewModel.Event.Navigate navigate,
            boolean z,
            Fragment fragment) {
        this.caseIndex = 5;
        this.firstArg = logService;
        this.secondArg = navigate;
        this.enabled = z;
        this.thirdArg = fragment;
    }

    /**
     * The two generic constructors take the same values in different argument orders. The caller's
     * i decides the branch, and for case 4 the second argument must be the view model.
     */
    public MultiActionFunction1(Object first, Object second, Object third, boolean z, int i) {
        this.caseIndex = i;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.enabled = z;
    }

    public MultiActionFunction1(Object first, boolean z, Object second, Object third, int i) {
        this.caseIndex = i;
        this.firstArg = first;
        this.enabled = z;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both cases return Unit, except that case 4 can return null.
        Object unitObj = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 4: {
                // Each cast assumes the caseIndex 4 layout; an object of another type here throws
                // ClassCastException.
                Consumable<?> consumable = (Consumable<?>) obj;
                LogService logService = (LogService) this.firstArg;
                ParcelSuccessfulDeliverySharedViewModel viewModel = (ParcelSuccessfulDeliverySharedViewModel) this.secondArg;
                Fragment fragment = (Fragment) this.thirdArg;

                // The event type is checked on the value before consume() is called. consume() is
                // therefore reached only for navigation events.
                if (consumable.getValue() instanceof ParcelSuccessfulDeliverySharedViewModel.Event.Navigate) {
                    Object event = consumable.consume();
                    ParcelSuccessfulDeliverySharedViewModel.Event.Navigate navigate = (event instanceof ParcelSuccessfulDeliverySharedViewModel.Event.Navigate) ? (ParcelSuccessfulDeliverySharedViewModel.Event.Navigate) event : null;
                    // A null or non-Navigate value from consume() does nothing and returns Unit.
                    if (navigate != null) {
                        unmatched: {
                            // Navigate.To is handled first and Back is checked only after it. Any
                            // other Navigate subtype falls through to the unmatched path.
                            if (navigate instanceof ParcelSuccessfulDeliverySharedViewModel.Event.Navigate.To) {
                                if (logService != null) {
                                    ((FenratroLogService) logService).logDebug("ParcelSuccessfulFlowUtil", "handleNavigationEvents: " + navigate);
                                }
                                NavDirections directions;
                                // Each flow-step ordinal from 0 through 15 maps to exactly one set
                                // of directions. Ordinals 1 and 3 share the assets action, typed
                                // DELIVER and RETURN. Ordinals 8 and 10 share the
                                // completion-comment action, typed DRIVER and CUSTOMER, with a
                                // null second argument. For example, ordinal 3 yields the assets
                                // action typed RETURN. Any other ordinal goes to the unmatched
                                // path.
                                switch (((ParcelSuccessfulDeliverySharedViewModel.Event.Navigate.To) navigate).getFlowStep().ordinal()) {
                                    case 0:
                                        // ActionOnlyNavDirections carries just the action id with
                                        // no arguments, unlike the generated directions used for
                                        // ordinals 1, 3, 8, 10 and 15.
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelCheckItemsFragment);
                                        break;
                                    case 1:
                                        directions = ParcelDeliverySuccessfulDirections.Companion.actionGlobalParcelDeliveryAssetsFragment(ParcelAssetViewModel.AssetType.DELIVER);
                                        break;
                                    case 2:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulRejectedProducts);
                                        break;
                                    case 3:
                                        directions = ParcelDeliverySuccessfulDirections.Companion.actionGlobalParcelDeliveryAssetsFragment(ParcelAssetViewModel.AssetType.RETURN);
                                        break;
                                    case 4:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulItemMetadataFragment);
                                        break;
                                    case 5:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulDeliveryMetadataFragment);
                                        break;
                                    case 6:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulProofPhotoFragment);
                                        break;
                                    case 7:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelReceiverInfoFragment);
                                        break;
                                    case 8:
                                        directions = ParcelDeliverySuccessfulDirections.Companion.actionGlobalParcelCompletionCommentFragment(ParcelCompletionCommentFragment.Type.DRIVER, null);
                                        break;
                                    case 9:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelReceiverSignatureFragment);
                                        break;
                                    case 10:
                                        directions = ParcelDeliverySuccessfulDirections.Companion.actionGlobalParcelCompletionCommentFragment(ParcelCompletionCommentFragment.Type.CUSTOMER, null);
                                        break;
                                    case 11:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulReturnedProductsFragment);
                                        break;
                                    case 12:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulProductSummary);
                                        break;
                                    case 13: {
                                        // Resolve the contactless method for the current user, defaulting to PIN
                                        ParcelDeliveryRouterFragment.UserType userType = viewModel.getUserType();
                                        ContactlessMethod contactlessMethod;
                                        // Collection point managers read the parcel's
                                        // requirements. Drivers read the round step's
                                        // requirements, or its drop-off requirements when
                                        // isDeliveryWithFlag(step) is true. Every null along either
                                        // path falls back to PIN.
                                        if (userType instanceof ParcelDeliveryRouterFragment.UserType.CollectionPointManager) {
                                            // The parcel is read from the live data at the moment
                                            // the event is handled. A null parcel leaves the
                                            // method null, which the fallback after both paths
                                            // turns into PIN.
                                            Parcel parcel = (Parcel) viewModel.getParcelLiveData().getValue();
                                            if (parcel != null) {
                                                ParcelRequires parcelRequires = parcel.getRequires();
                                                RoundStepRequires stepRequires;
                                                // Each getter in this chain runs only if the one
                                                // before returned non-null, and the assignment
                                                // inside the condition keeps a non-null method. For
                                                // example, requires present but delivery null gives
                                                // PIN.
                                                if (parcelRequires == null || (stepRequires = parcelRequires.getDelivery()) == null
                                                        || (contactlessMethod = stepRequires.getDriver().getContactlessMethod()) == null) {
                                                    contactlessMethod = ContactlessMethod.PIN;
                                                }
                                            } else {
                                                contactlessMethod = null;
                                            }
                                        } else {
                                            // A user type that is neither a collection point
                                            // manager nor a driver leaves through the unmatched
                                            // path, so no navigation happens.
                                            if (!(userType instanceof ParcelDeliveryRouterFragment.UserType.Driver)) {
                                                com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                                                break unmatched;
                                            }
                                            RoundStep step = (RoundStep) viewModel.getRoundStepLiveData().getValue();
                                            if (step != null) {
                                                // For example, if isDeliveryWithFlag is true and
                                                // requires is present but getDropOff returns null,
                                                // the method stays null here and becomes PIN just
                                                // below.
                                                boolean usesDropOff = RoundStepExtKt.isDeliveryWithFlag(step);
                                                RoundStepRequires stepRequires = step.getRequires();
                                                if (usesDropOff) {
                                                    if (stepRequires != null) {
                                                        DropOffRequires dropOffRequires = stepRequires.getDropOff();
                                                        if (dropOffRequires != null) {
                                                            contactlessMethod = dropOffRequires.getDriver().getContactlessMethod();
                                                        } else {
                                                            contactlessMethod = null;
                                                        }
                                                    } else {
                                                        contactlessMethod = null;
                                                    }
                                                } else if (stepRequires != null) {
                                                    contactlessMethod = stepRequires.getDriver().getContactlessMethod();
                                                } else {
                                                    contactlessMethod = null;
                                                }
                                                if (contactlessMethod == null) {
                                                    contactlessMethod = ContactlessMethod.PIN;
                                                }
                                            } else {
                                                contactlessMethod = null;
                                            }
                                        }
                                        // Only a missing parcel or a missing round step reaches
                                        // this line with null, since the other nulls were already
                                        // replaced; both become PIN.
                                        ContactlessMethod method = contactlessMethod == null ? ContactlessMethod.PIN : contactlessMethod;
                                        // Only two methods have a destination; any other leaves the
                                        // block unmatched.
                                        switch (method) {
                                            case PIN:
                                                directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelContactlessCompletionFragment);
                                                break;
                                            case QR:
                                                directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_contactlessQrCodeFragment);
                                                break;
                                            default:
                                                com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                                                break unmatched;
                                        }
                                        break;
                                    }
                                    case 14:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_codFragment);
                                        break;
                                    case 15:
                                        directions = ParcelDeliveryDirections.Companion.actionGlobalRecipientSurveyFragment(ParcelDeliveryRouterFragment.DeliveryFlow.SUCCESSFUL);
                                        break;
                                    default:
                                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                                        break unmatched;
                                }
                                // safeNavigate gets the directions chosen above and an options
                                // builder backed by a new caseIndex 5 instance that carries this
                                // event, so the options branch can read its shouldPopBackStack
                                // flag.
                                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), directions,
                                        NavOptionsBuilderKt.navOptions(new MultiActionFunction1(logService, navigate, this.enabled, fragment)));
                                return unitObj;
                            }
                            // Back is matched by equality with its single instance and only pops
                            // the fragment's back stack; no options or logging are involved.
                            if (navigate.equals(ParcelSuccessfulDeliverySharedViewModel.Event.Navigate.Back.INSTANCE)) {
                                FragmentKt.findNavController(fragment).popBackStack();
                                return unitObj;
                            }
                            com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        }
                        // Reached only when no branch matched and throwNoWhenBranchMatched
                        // returned; case 4 then returns null instead of Unit.
                        unitObj = null;
                    }
                }
                return unitObj;
            }
            default: {
                // Reached for every caseIndex other than 4, including the 5 that the first
                // constructor sets.
                NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                LogService logService = (LogService) this.firstArg;
                ParcelSuccessfulDeliverySharedViewModel.Event.Navigate navigate = (ParcelSuccessfulDeliverySharedViewModel.Event.Navigate) this.secondArg;
                Fragment fragment = (Fragment) this.thirdArg;
                boolean safeNavigate = this.enabled;

                // Calling getClass() makes a null builder throw NullPointerException before any
                // logging or destination lookup.
                navOptionsBuilder.getClass();
                if (logService != null) {
                    ((FenratroLogService) logService).logDebug("ParcelSuccessfulFlowUtil", "safeNavigate: " + navigate);
                }
                // When enabled is false, navigate must be a Navigate.To, because it is cast to
                // read shouldPopBackStack. Either condition turns on the pop-up settings below.
                if (safeNavigate || ((ParcelSuccessfulDeliverySharedViewModel.Event.Navigate.To) navigate).getShouldPopBackStack()) {
                    // The current destination is read while the options are built, before
                    // safeNavigate runs, so the pop-up targets the screen shown before navigating.
                    // With no current destination, no pop-up is set.
                    NavDestination navDestination = FragmentKt.findNavController(fragment).getCurrentDestination();
                    if (navDestination != null) {
                        // Pops up to the current destination, inclusive.
                        navOptionsBuilder.popUpTo(navDestination.getId(), popUpToBuilder -> {
                            popUpToBuilder.setInclusive(true);
                            return Unit.INSTANCE;
                        });
                    }
                }

                return unitObj;
            }
        }
    }
}
