/*
 * Builds a Bundle for a saved-state provider from one of several sources, chosen by the integer
 * kind passed with the source to the constructor. Kind 0 turns a saved-state handle's values into
 * key/value pairs. Kind 1 writes a navigation controller's navigator states, back stack,
 * back-stack ids, saved stacks and deep-link flag under fixed keys. Kind 2 stores a nav host
 * fragment's graph id, and kinds 3 to 5 and the default copy current view-model values. The source
 * is cast on every call, so it must match the kind or a ClassCastException is thrown.
 */
package androidx.lifecycle.internal;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.internal.NavControllerImpl;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateWriter;

import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason;
import com.fenratro.core.model.ContactlessMethod;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.crate.CrateScannerViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ContactlessOutcome;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliveryFlowStep;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier;
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemViewModelImpl;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModel;
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModelDelegate;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

// Saves the state of the source object into a Bundle; the kind selects which source is handled.
public final class a implements SavedStateRegistry.SavedStateProvider {
    /**
     * Selects the branch of saveState: 0 through 5 are handled explicitly, and any other value
     * falls to the reason-selection branch.
     */
    public final int a;
    public final Object b;

    public a(int kind, Object source) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Bundle saveState() {
        int kind = a;
        String emptyText = "";
        // In kind 1, result only records whether bundle has been created yet, so each section
        // creates it lazily; in kind 4, result carries the skip reason name instead.
        Bundle bundle = null;
        Object result = null;
        // Kind 4 saves this value when the current parcel item index is null.
        int defaultIndex = 0;
        Object source = this.b;
        switch (kind) {
            case 0: {
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) source;
                // Before any pairs are built, each flow's current value from map d and each
                // provider's saveState output from map b is passed with its key to a, so the pairs
                // below see those values.
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.n(savedStateHandleImpl.d).entrySet()) {
                    String key = (String) entry.getKey();
                    savedStateHandleImpl.a(((MutableStateFlow) entry.getValue()).getValue(), key);
                }
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.n(savedStateHandleImpl.b).entrySet()) {
                    String key = (String) entry.getKey();
                    savedStateHandleImpl.a(((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState(), key);
                }
                // An empty map a yields an empty Bundle. Otherwise every entry becomes a Pair in
                // iteration order, and copyOf only hands the array to bundleOf as varargs.
                LinkedHashMap regular = savedStateHandleImpl.a;
                Pair[] pairs;
                if (regular.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    ArrayList pairList = new ArrayList<>(regular.size());
                    for (Map.Entry entry : (Set<Map.Entry>) regular.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        pairList.add(new Pair(key, value));
                    }
                    pairs = (Pair[]) pairList.toArray(new Pair[0]);
                }
                return BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
            }
            case 1: {
                NavController navController = (NavHostController) source;
                NavControllerImpl navControllerImpl = navController.b_3;
                LinkedHashMap backStackStates = navControllerImpl.l;
                ArrayDeque backStack = navControllerImpl.f;
                LinkedHashMap backStackMap = navControllerImpl.k;
                ArrayList navigatorNames = new ArrayList<>();
                // Collects the non-null saved Bundle of each navigator under that navigator's
                // name. Navigators that return null are skipped, and the whole group is attached
                // only when at least one was saved.
                Bundle navigatorState = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.n(navControllerImpl.r.a_2).entrySet()) {
                    String name = (String) entry.getKey();
                    Bundle savedNavigatorState = ((Navigator) entry.getValue()).onSaveState();
                    if (savedNavigatorState != null) {
                        navigatorNames.add(name);
                        navigatorState.putBundle(name, savedNavigatorState);
                    }
                }
                if (!navigatorNames.isEmpty()) {
                    bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    result = bundle;
                    // The list of saved names is written into navigatorState itself before it is
                    // nested under its own key.
                    SavedStateWriter.a(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames);
                    bundle.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                }
                // Each section from here on creates the Bundle only if none exists yet, so a
                // controller with nothing to save writes no keys.
                if (!backStack.isEmpty()) {
                    if (result == null) {
                        bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        result = bundle;
                    }
                    ArrayList savedBackStack = new ArrayList<>();
                    for (NavBackStackEntry entry : (ArrayDeque<NavBackStackEntry>) backStack) {
                        // Every back-stack entry is converted in deque order, so the saved list
                        // keeps the stack's order.
                        savedBackStack.add(new NavBackStackEntryState(entry).b());
                    }
                    bundle.putParcelableArrayList("android-support-nav:controller:backStack", savedBackStack);
                }
                if (!backStackMap.isEmpty()) {
                    if (result == null) {
                        bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        result = bundle;
                    }
                    // destinationIds and backStackIdList are parallel, with position i of both
                    // taken from the same map entry. For example, entries {5 → "x", 7 → null} give
                    // [5, 7] and ["x", ""]. A null id becomes the empty string, so the two stay
                    // the same length.
                    int[] destinationIds = new int[backStackMap.size()];
                    ArrayList backStackIdList = new ArrayList<>();
                    int index = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
                        int destinationId = ((Number) entry.getKey()).intValue();
                        String backStackId = (String) entry.getValue();
                        int nextIndex = index + 1;
                        destinationIds[index] = destinationId;
                        if (backStackId == null) {
                            backStackId = "";
                        }
                        backStackIdList.add(backStackId);
                        index = nextIndex;
                    }
                    bundle.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds);
                    SavedStateWriter.a(bundle, "android-support-nav:controller:backStackIds", backStackIdList);
                }
                if (!backStackStates.isEmpty()) {
                    if (result == null) {
                        bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        result = bundle;
                    }
                    ArrayList stateIds = new ArrayList<>();
                    // Each saved stack goes under the prefix plus its id; for example, id "tab" is
                    // stored under "android-support-nav:controller:backStackStates:tab". The ids
                    // themselves are listed under the plain key afterwards.
                    for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
                        String stateId = (String) entry.getKey();
                        AbstractList states = (ArrayDeque) entry.getValue();
                        stateIds.add(stateId);
                        ArrayList savedStates = new ArrayList<>();
                        for (NavBackStackEntryState state : (AbstractList<NavBackStackEntryState>) states) {
                            savedStates.add(state.b());
                        }
                        bundle.putParcelableArrayList("android-support-nav:controller:backStackStates:" + stateId,
                                savedStates);
                    }
                    SavedStateWriter.a(bundle, "android-support-nav:controller:backStackStates", stateIds);
                }
                // Only a true flag is written; false leaves the key out.
                if (navController.e) {
                    if (result == null) {
                        bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        result = bundle;
                    }
                    bundle.putBoolean("android-support-nav:controller:deepLinkHandled", navController.e);
                }
                // When no section wrote anything, the shared Bundle.EMPTY is returned instead of a
                // new Bundle.
                if (result == null) {
                    bundle = Bundle.EMPTY;
                    result = bundle;
                }
                return bundle;
            }
            case 2: {
                int graphId = ((NavHostFragment) source).u0;
                Bundle graphState;
                // A graph id of 0 yields Bundle.EMPTY with no key. A non-zero id, for example 42,
                // gives a one-entry Bundle holding 42 under the graphId key.
                if (graphId != 0) {
                    Pair[] pairs = new Pair[1];
                    Integer boxedGraphId = graphId;
                    pairs[0] = new Pair<>("android-support-nav:fragment:graphId", boxedGraphId);
                    graphState = BundleKt.bundleOf(pairs);
                } else {
                    graphState = Bundle.EMPTY;
                }
                return graphState;
            }
            case 3: {
                Pair[] pairs = new Pair[1];
                // Whatever d() returns from scannedBarcode is stored as is, with no null check.
                Object scannedBarcode = ((CrateScannerViewModel) source).scannedBarcode.d();
                pairs[0] = new Pair<>("scannedBarcode", scannedBarcode);
                return BundleKt.bundleOf(pairs);
            }
            case 4: {
                ParcelSuccessfulDeliverySharedViewModel parcelSuccessfulDeliverySharedViewModel = (ParcelSuccessfulDeliverySharedViewModel) source;
                LiveData indexData = parcelSuccessfulDeliverySharedViewModel.currentParcelItemIndex;
                LiveData outcomeData = parcelSuccessfulDeliverySharedViewModel.contactlessOutcome;
                Integer index = (Integer) indexData.d();
                // A null index is saved as 0, a null step or method as null, and a null PIN as the
                // empty string, so all five keys are present in the result.
                Integer itemIndex = index != null ? index.intValue() : defaultIndex;
                Pair indexPair = new Pair<>("currentParcelItemIndex", itemIndex);
                ParcelSuccessfulDeliveryFlowStep step = (ParcelSuccessfulDeliveryFlowStep) parcelSuccessfulDeliverySharedViewModel.currentFlowStep.d();
                String stepName = step != null ? step.name() : null;
                Pair stepPair = new Pair<>("currentFlowStep", stepName);
                String pin = (String) parcelSuccessfulDeliverySharedViewModel.currentContactlessPin.d();
                String pinValue = pin != null ? pin : emptyText;
                Pair pinPair = new Pair<>("currentContactlessPin", pinValue);
                ContactlessOutcome outcome = (ContactlessOutcome) outcomeData.d();
                ContactlessMethod method;
                String methodName;
                // The method name is saved only when both the outcome and its method are non-null.
                if (outcome != null && (method = outcome.getMethod()) != null) {
                    methodName = method.name();
                } else {
                    methodName = null;
                }
                Pair methodPair = new Pair<>("currentContactlessMethod", methodName);
                // The outcome is read again here, and a reason name is set only for a Skipped
                // outcome with a non-null reason. Any other outcome leaves result null under the
                // reason key.
                Object currentOutcome = outcomeData.d();
                ContactlessOutcome.Skipped skipped;
                if (currentOutcome instanceof ContactlessOutcome.Skipped) {
                    skipped = (ContactlessOutcome.Skipped) currentOutcome;
                } else {
                    skipped = null;
                }
                if (skipped != null) {
                    ContactlessDeliveryConfirmationSkipReason reason = skipped.reason;
                    if (reason != null) {
                        result = reason.name();
                    }
                }
                return BundleKt.bundleOf(indexPair, stepPair, pinPair, methodPair, new Pair<>("currentContactlessReason", result));
            }
            case 5: {
                Pair[] pairs = new Pair[2];
                RefuseToWorkOnItemViewModelImpl refuseViewModel = (RefuseToWorkOnItemViewModelImpl) source;
                // Saves the current item id read through d() and the item identifier field, both
                // under their own keys.
                Object currentItemId = refuseViewModel.currentItemId.d();
                pairs[0] = new Pair<>("currentItemId", currentItemId);
                ItemIdentifier itemIdentifier = refuseViewModel.itemIdentifier;
                pairs[1] = new Pair<>("itemIdentifier", itemIdentifier);
                return BundleKt.bundleOf(pairs);
            }
            default: {
                Pair[] pairs = new Pair[2];
                ReasonSelectionViewModel reasonSelectionViewModel = (ReasonSelectionViewModel) source;
                LogService logService = reasonSelectionViewModel.logService;
                ReasonSelectionViewModelDelegate delegate = reasonSelectionViewModel.delegate;
                // Three debug messages record the delegate instance and both text values before
                // they are saved, all under the view model's name as the tag.
                String instanceMessage = "[MOB-2633] reasonSelectionDelegate instance: " + delegate;
                FenratroLogService fenratroLogService = (FenratroLogService) logService;
                fenratroLogService.logDebug("ReasonSelectionViewModel", instanceMessage);
                String customReason = (String) delegate.getCustomReasonText().d();
                String selectedReason = (String) delegate.getSelectedFailedReasonDescriptionText().d();
                fenratroLogService.logDebug("ReasonSelectionViewModel", "[MOB-2633] customReasonText: " + customReason);
                fenratroLogService.logDebug("ReasonSelectionViewModel", "[MOB-2633] selectedFailedReasonDescriptionText: " + selectedReason);
                // The two texts are stored as read, including null, under customReasonKey and
                // selectedReasonKey.
                pairs[0] = new Pair<>("customReasonKey", customReason);
                pairs[1] = new Pair<>("selectedReasonKey", selectedReason);
                return BundleKt.bundleOf(pairs);
            }
        }
    }
}
