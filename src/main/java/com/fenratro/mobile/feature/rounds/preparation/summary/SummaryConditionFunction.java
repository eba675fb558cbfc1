/*
 * Computes two visibility flags for the round-preparation summary from the preparation status, the
 * round and the scanning flag, and also forwards parcel-item actions to the fragment's view model.
 * The receiver's type depends on kind: the summary view model for kinds 0 and 1, and the summary
 * fragment for any other kind. Both visibility kinds return false while the status is COMPLETE,
 * while the processing state is busy, or while scanning.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary;

import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.model.Round;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.assign.type.PreparationSelector;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.FlatteningSequence;
import kotlin.sequences.SequencesKt;

public final class SummaryConditionFunction implements Function3 {
    public final int kind;
    /**
     * Cast in invoke according to kind, so the constructor argument must match the kind it is
     * paired with; otherwise the cast throws ClassCastException.
     */
    public final Object receiver;

    public SummaryConditionFunction(int i10, Object receiver) {
        this.kind = i10;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object rPstatus, Object round, Object isScanning) {
        switch (this.kind) {
            case 0: {
                RoundPreparationSummaryViewModel viewModel = (RoundPreparationSummaryViewModel) receiver;
                RoundPreparationSharedViewModel.RoundPreparationStatus rPstatus2 = (RoundPreparationSharedViewModel.RoundPreparationStatus) rPstatus;
                Round round2 = (Round) round;
                boolean isScanning2 = (Boolean) isScanning;

                boolean visibility = false;
                // A COMPLETE status or a busy processing state overrides everything else, so
                // neither canPrepareRound nor the scanning flag is consulted then.
                if (rPstatus2 == RoundPreparationSharedViewModel.RoundPreparationStatus.COMPLETE ||
                    viewModel.processingState.isBusy) {
                    visibility = false;
                } else if (RoundPreparationSummaryViewModel.canPrepareRound(round2) &&
                    !isScanning2) {
                    visibility = true;
                }

                return visibility;
            }
            case 1: {
                RoundPreparationSummaryViewModel viewModel = (RoundPreparationSummaryViewModel) receiver;
                RoundPreparationSharedViewModel.RoundPreparationStatus rPstatus2 = (RoundPreparationSharedViewModel.RoundPreparationStatus) rPstatus;
                Round round2 = (Round) round;
                boolean isScanning2 = (Boolean) isScanning;

                boolean visibility = false;
                if (rPstatus2 != RoundPreparationSharedViewModel.RoundPreparationStatus.COMPLETE && !viewModel.processingState.isBusy) {
                    // When skipItemCheck is set the item test is bypassed, and only the scanning
                    // flag decides.
                    if (!round2.skipItemCheck) {
                        // The round must contain at least one matching item once filtered and flattened.
                        List stops = round2.stops;
                        Collection<?> items;
                        if (stops != null) {
                            // The stops are filtered by one selector, flattened by another and
                            // filtered by a third, and the result is collected so it can be tested
                            // for emptiness.
                            CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1 stopSequence = new CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1(stops);
                            PreparationSelector stopFilter = new PreparationSelector(17);
                            FlatteningSequence sequence = SequencesKt.h(new FilteringSequence<>(stopSequence, true, stopFilter),
                                    new PreparationSelector(18));
                            PreparationSelector itemFilter = new PreparationSelector(19);
                            items = SequencesKt.r(new FilteringSequence<>(sequence, true, itemFilter));
                        } else {
                            items = null;
                        }
                        // A round with null stops, or with an empty filtered result, stays hidden
                        // whatever the scanning flag says.
                        if (items == null || items.isEmpty()) {
                            return visibility;
                        }
                    }
                    if (!isScanning2) {
                        visibility = true;
                    }
                }

                return visibility;
            }
            default: {
                // Passes the two strings and the parcel item to onParcelItemAction unchanged and
                // in the same order, then returns Unit.
                RoundPreparationSummaryFragment fragment = (RoundPreparationSummaryFragment) receiver;
                String first = (String) rPstatus;
                String second = (String) round;
                ParcelItem item = (ParcelItem) isScanning;
                fragment.getViewModel().onParcelItemAction(first, second, item);
                return Unit.INSTANCE;
            }
        }
    }
}
