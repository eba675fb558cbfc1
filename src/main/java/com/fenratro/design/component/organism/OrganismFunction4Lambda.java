/*
 * Implements four unrelated four-argument callbacks in one class, selected by caseIndex, and each
 * one works on the single captured object. Case 0 forwards a pager page to a composable lambda,
 * and case 1 handles a control parameter tap in ReturnToHubScanFragment. Case 2 builds a
 * RoundPreparationSummaryUiModel from a round and its categories, and every other index builds the
 * checklist sequence for RoundPreparationChecklistViewModel. The captured object is cast to the
 * type its case expects, so pairing an index with the wrong object throws ClassCastException.
 */
package com.fenratro.design.component.organism;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.api.models.RoundStepType;
import com.fenratro.core.model.CaptureMode;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.model.Platform;
import com.fenratro.core.model.Round;
import com.fenratro.core.model.RoundStep;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.controlparameters.capture.ControlParameterCaptureArgs;
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ProofPhotoActionHandler;
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubLambda;
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubScanFragment;
import com.fenratro.mobile.feature.rounds.preparation.PreparationSummaryCountsKt;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.assign.type.PreparationSelector;
import com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistViewModel;
import com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistViewModel$createItemListGroupedByTasks$$inlined$sortedByDescending$1;
import com.fenratro.mobile.feature.rounds.preparation.model.RoundItemCategoryUiModel;
import com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel;
import com.fenratro.mobile.logging.services.LogService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function4;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.FilteringSequence$iterator$1;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.SequencesKt___SequencesKt$sortedWith$1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class OrganismFunction4Lambda implements Function4 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ Object captured;

    public /* synthetic */ OrganismFunction4Lambda(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // Only case 2 writes this. It stays 0 when stops are null or no delivery items are found.
        int pendingItemCount = 0;
        Object target = this.captured;
        switch (index) {
            case 0:
                PagerScope pagerScope = (PagerScope) p1;
                int page = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();
                pagerScope.getClass();
                // Bits 4–5 describe the page. When they are clear, 32 is merged in if the composer
                // reports the page changed and 16 if not.
                if ((changed & 48) == 0) {
                    changed |= ((GapComposer) composer).changed(page) ? 32 : 16;
                }
                GapComposer gapComposer = (GapComposer) composer;
                // The first argument is false only when the masked bits equal 144, so an unchanged
                // page (16) gives false only if bit 128 is also set and bit 0 is clear. The page
                // flags are forwarded shifted right by 3 and masked with 14, so 32 becomes 4 and
                // 16 becomes 2.
                if (gapComposer.shouldExecute((changed & 145) != 144, changed & 1)) {
                    ((ComposableLambdaImpl) target).invoke(Integer.valueOf(page), gapComposer, Integer.valueOf((changed >> 3) & 14));
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            case 1:
                String itemId = (String) p1;
                String parameterName = (String) p2;
                String controlParameterId = (String) p3;
                CaptureMode captureMode = (CaptureMode) p4;
                ReturnToHubScanFragment fragment = (ReturnToHubScanFragment) target;
                // getClass() on each argument throws NullPointerException for a null value before
                // anything is logged.
                itemId.getClass();
                parameterName.getClass();
                controlParameterId.getClass();
                captureMode.getClass();
                // The logged text includes only itemId and controlParameterId; parameterName and
                // captureMode are left out.
                LogService logService = fragment.getLogService();
                ((FenratroLogService) logService).logUserAction("ReturnToHubScanFragment", androidx.camera.camera2.pipe.SharedStaticHelpers.concatFour("onControlParameterTap, itemId=", itemId, ", cpId=", controlParameterId));
                // A running NFC scan job, if present, gets n(null), and the field is cleared
                // before capture starts, so a later tap finds no job.
                Job job = fragment.nfcScanJob;
                if (job != null) {
                    ((JobSupport) job).n(null);
                }
                fragment.nfcScanJob = null;
                // ControlParameterCaptureArgs receives its values in a different order from this
                // lambda's parameters: itemId, controlParameterId, the scan view model's scanKey,
                // parameterName, captureMode.
                fragment.captureHandle.a(new ControlParameterCaptureArgs(itemId, controlParameterId, fragment.getScanViewModel().scanKey, parameterName, captureMode));
                return unit;
            case 2:
                Round round = (Round) p1;
                Platform platform = (Platform) p2;
                List categories = (List) p3;
                String label = (String) p4;
                RoundPreparationSharedViewModel sharedViewModel = (RoundPreparationSharedViewModel) target;
                round.getClass();
                platform.getClass();
                categories.getClass();
                label.getClass();
                boolean scanWithType = platform.scanWithType;
                // Delivery and pickup counts come from countStepsOfType over the whole round, not
                // from the filtered steps below.
                int deliveryCount = PreparationSummaryCountsKt.countStepsOfType(round, RoundStepType.DELIVERY);
                int pickupCount = PreparationSummaryCountsKt.countStepsOfType(round, RoundStepType.PICKUP);
                Iterable stops = round.stops;
                List emptyList = EmptyList.INSTANCE;
                int serviceCount = 0;
                // Null stops leave serviceCount and pendingItemCount at 0.
                if (stops != null) {
                    // Sum the services of the filtered steps' parcels
                    Iterator stepIterator = new FilteringSequence$iterator$1(new FilteringSequence(new CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1(stops), true, new ReturnToHubLambda(12)));
                    while (stepIterator.hasNext()) {
                        // A step with no parcel, or a parcel whose services are null, adds 0.
                        // Example: filtered steps whose services have sizes 2, null and 1 give 3.
                        Parcel parcel = ((RoundStep) stepIterator.next()).parcel;
                        List services = parcel != null ? parcel.services : null;
                        if (services == null) {
                            services = emptyList;
                        }
                        serviceCount += services.size();
                    }
                }
                int scannableCount = RoundPreparationSharedViewModel.countScannableItems(round);
                Iterator categoryIterator = categories.iterator();
                int alreadyScannedCount = 0;
                // alreadyScanned is summed over all categories; an empty list gives 0.
                while (categoryIterator.hasNext()) {
                    alreadyScannedCount += ((RoundItemCategoryUiModel) categoryIterator.next()).alreadyScanned;
                }
                // isComplete is true only when the value read from statusFlow through d() is
                // COMPLETE.
                boolean isComplete = sharedViewModel.statusFlow.d() == RoundPreparationSharedViewModel.RoundPreparationStatus.COMPLETE;
                if (stops != null) {
                    List deliverySteps = new ArrayList();
                    // Pending items are counted only on DELIVERY steps whose parcel has no
                    // dependency. A step with a null parcel passes this filter but contributes no
                    // items.
                    for (Object step : stops) {
                        if (((RoundStep) step).type == RoundStepType.DELIVERY) {
                            deliverySteps.add(step);
                        }
                    }
                    List independentSteps = new ArrayList();
                    for (Object step : deliverySteps) {
                        RoundStep roundStep = (RoundStep) step;
                        Parcel stepParcel = roundStep.parcel;
                        if ((stepParcel != null ? stepParcel.dependency : null) == null) {
                            independentSteps.add(step);
                        }
                    }
                    List parcelItems = new ArrayList();
                    Iterator independentIterator = independentSteps.iterator();
                    while (independentIterator.hasNext()) {
                        Parcel itemsParcel = ((RoundStep) independentIterator.next()).parcel;
                        Iterable stepItems = itemsParcel != null ? itemsParcel.items : null;
                        if (stepItems == null) {
                            stepItems = emptyList;
                        }
                        CollectionsKt.addAll(parcelItems, stepItems);
                    }
                    if (!parcelItems.isEmpty()) {
                        // Count the items still pending or received
                        Iterator itemIterator = parcelItems.iterator();
                        int count = 0;
                        while (itemIterator.hasNext()) {
                            DeliveryStatus deliveryStatus = ((ParcelItem) itemIterator.next()).status;
                            // An item counts when its status is PENDING or RECEIVED, and the list
                            // of those two statuses is rebuilt for every item. Example: items with
                            // PENDING, RECEIVED and a third status give 2.
                            if (CollectionsKt.contains(CollectionsKt.M(new DeliveryStatus[]{DeliveryStatus.PENDING, DeliveryStatus.RECEIVED}), deliveryStatus)) {
                                count++;
                                // Guards against int overflow: once count wraps past
                                // Integer.MAX_VALUE it turns negative, and throwCountOverflow is
                                // called.
                                if (count < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        pendingItemCount = count;
                    }
                }
                // Arguments follow the model's order: label, scanWithType, isComplete, then the
                // six counts, with pendingItemCount last.
                return new RoundPreparationSummaryUiModel(label, scanWithType, isComplete, deliveryCount, pickupCount, serviceCount, alreadyScannedCount, scannableCount, pendingItemCount);
            default:
                List checklistItems = (List) p1;
                Map map = (Map) p2;
                String key = (String) p3;
                Map extraMap = (Map) p4;
                RoundPreparationChecklistViewModel checklistViewModel = (RoundPreparationChecklistViewModel) target;
                // A null argument throws NullPointerException here, and the key is checked before
                // either map.
                checklistItems.getClass();
                key.getClass();
                map.getClass();
                extraMap.getClass();
                // The checklist items pass through two FilteringSequences, each keeping elements
                // whose predicate returns true: first PreparationSelector(4), then
                // ProofPhotoActionHandler(16) bound to the view model. The remaining items are
                // ordered by the descending comparator from createItemListGroupedByTasks. They
                // then go with a ScannedBarcodeObserver, holding both maps, the view model and the
                // key, to SequencesKt.h, and that result goes to SequencesKt.r.
                return SequencesKt.r(SequencesKt.h(new SequencesKt___SequencesKt$sortedWith$1(new FilteringSequence(new FilteringSequence(new CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1(checklistItems), true, new PreparationSelector(4)), true, new ProofPhotoActionHandler(16, checklistViewModel)), new RoundPreparationChecklistViewModel$createItemListGroupedByTasks$$inlined$sortedByDescending$1()), new androidx.camera.camera2.adapter.ScannedBarcodeObserver(map, checklistViewModel, extraMap, key, 17)));
        }
    }
}
