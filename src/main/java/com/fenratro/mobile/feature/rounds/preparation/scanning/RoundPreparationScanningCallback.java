/*
 * Gathers the scanning fragment's callbacks into one single-argument function whose int selects
 * the handler. Each handler casts its argument to the type it expects and works through the
 * fragment's view models, binding or embedded scanner. Capture results, typed input, the summary
 * button and placeholder removal are forwarded to the scanning or shared view model, either as
 * direct calls or as one-shot Consumable events. Other handlers colour the speed dial, pass on a
 * scanner type or build a status label. Case 8 returns a label and the default case returns a
 * colour int; every other case returns Unit.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.fenratro.mobile.RoundPreparationScanningBinding;
import com.fenratro.mobile.analytics.services.AnalyticsService;
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationUtilKt;
import com.fenratro.mobile.feature.rounds.preparation.model.PreparationState;
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper;
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel;
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl;
import com.fenratro.mobile.feature.scanner.EScannerType;
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/* Callbacks of the scanning fragment; classId selects which one runs. */
public final class RoundPreparationScanningCallback implements Function1 {
    /**
     * Must match the type the chosen case casts its argument to, or invoke throws
     * ClassCastException. Any value above 8 reaches the default case, which expects a Boolean.
     */
    public final int classId;
    public final RoundPreparationScanningFragment fragment;

    public RoundPreparationScanningCallback(RoundPreparationScanningFragment roundPreparationScanningFragment, int i) {
        this.classId = i;
        this.fragment = roundPreparationScanningFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        RoundPreparationScanningFragment roundPreparationScanningFragment = this.fragment;
        switch (this.classId) {
            case 0: {
                // A capture with no NFC tag id is processed synchronously. One with a tag id is
                // handed, together with that id, to a coroutine in the view model scope, so its
                // processing finishes after invoke returns.
                CaptureControlParameterResult result = (CaptureControlParameterResult) obj;
                result.getClass();
                RoundPreparationScanningViewModel scannerViewModel = roundPreparationScanningFragment.getScannerViewModel();
                scannerViewModel.getClass();
                String nfcTagId = result.getNfcTagId();
                if (nfcTagId == null) {
                    scannerViewModel.processCaptureResult(result);
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(scannerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new RoundPreparationScanningViewModel$onCaptureResult$1(scannerViewModel, nfcTagId, result, null));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String input = (String) obj;
                input.getClass();
                RoundPreparationScanningViewModel scannerViewModel = roundPreparationScanningFragment.getScannerViewModel();
                scannerViewModel.getClass();
                // Raw text goes straight to the view model's input handler. A null string has
                // already failed with NullPointerException at the dereference above.
                scannerViewModel.inputHandler.handleInput(input);
                return Unit.INSTANCE;
            }
            case 2: {
                Consumable consumable = (Consumable) obj;
                // A null from consume() skips the handler, so only a non-null rejection event
                // reaches the screen helper.
                RefuseToWorkOnItemViewModel.ItemRejectionEvents itemRejectionEvents = (RefuseToWorkOnItemViewModel.ItemRejectionEvents) consumable.consume();
                if (itemRejectionEvents != null) {
                    // The helper comes from a property delegate and is cast to its implementation
                    // type. A helper of another type would throw ClassCastException here.
                    RefuseToWorkOnItemScreenHelper refuseToWorkOnItemScreenHelper = (RefuseToWorkOnItemScreenHelper) roundPreparationScanningFragment.refuseToWorkOnItemScreenHelper$delegate.getValue();
                    String primaryColor = (String) roundPreparationScanningFragment.getScannerViewModel().primaryColor.d();
                    ((RefuseToWorkOnItemScreenHelperImpl) refuseToWorkOnItemScreenHelper).handleRejectionEvent(roundPreparationScanningFragment, primaryColor, itemRejectionEvents);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ((View) obj).getClass();
                RoundPreparationScanningViewModel scannerViewModel = roundPreparationScanningFragment.getScannerViewModel();
                // The analytics event is tracked first; only then is the one-shot summary
                // navigation event posted.
                AnalyticsService.trackEvent(scannerViewModel.analyticsService, "RoundPreparationScanningViewModel",
                        "round_preparation_round_summary_button_action");
                scannerViewModel.events.j(new Consumable<>(RoundPreparationScanningViewModel.Event.NavigateToSummaryOverlay.INSTANCE));
                return Unit.INSTANCE;
            }
            case 4: {
                String placeholder = (String) obj;
                // Nothing is removed here. Only a dialog event carrying the placeholder string is
                // posted to the shared events.
                roundPreparationScanningFragment.getRoundPreparationSharedViewModel().sharedEvents
                        .j(new Consumable<>(new RoundPreparationSharedViewModel.SharedEvent.ShowRemovePlaceholderConfirmationDialog(placeholder)));
                return Unit.INSTANCE;
            }
            case 5: {
                String color = (String) obj;
                // The colour string is resolved once, and the same int goes to both the closed and
                // the opened state of the main button, so its colour does not change when the dial
                // opens.
                int resolveColor = PrimaryColorAdaptersKt.resolveColor(roundPreparationScanningFragment.c0(), color);
                RoundPreparationScanningBinding binding = roundPreparationScanningFragment.binding;
                binding.getClass();
                binding.speedDial.setMainFabClosedBackgroundColor(resolveColor);
                RoundPreparationScanningBinding binding2 = roundPreparationScanningFragment.binding;
                binding2.getClass();
                binding2.speedDial.setMainFabOpenedBackgroundColor(resolveColor);
                return Unit.INSTANCE;
            }
            case 6: {
                EScannerType eScannerType = (EScannerType) obj;
                EmbeddedScannerFragment embeddedScannerFragment = roundPreparationScanningFragment.embeddedScanner;
                // With no embedded scanner attached, the new scanner type is dropped, and the null
                // check on the type runs only when a scanner exists.
                if (embeddedScannerFragment != null) {
                    eScannerType.getClass();
                    embeddedScannerFragment.scannerTypeChanged(eScannerType);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                PreparationState preparationState = (PreparationState) obj;
                if (roundPreparationScanningFragment.embeddedScanner != null) {
                    preparationState.scannedItems.size();
                    preparationState.remainingItems.size();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Unpacks a (status, string) pair and returns the label built from both. A null
                // pair throws NullPointerException at the dereference below.
                Pair pair = (Pair) obj;
                pair.getClass();
                RoundPreparationSharedViewModel.RoundPreparationStatus status = (RoundPreparationSharedViewModel.RoundPreparationStatus) pair.getFirst();
                String value = (String) pair.getSecond();
                return RoundPreparationUtilKt.getStatusLabel(roundPreparationScanningFragment.c0(), status, value);
            }
            default: {
                int resolveColor;
                // Maps an enabled flag to a colour int. true gives the view model's primary colour
                // resolved from its string, and false gives the grey inactive text colour.
                // Unboxing a null Boolean throws NullPointerException.
                if ((Boolean) obj) {
                    Context context = roundPreparationScanningFragment.c0();
                    Object primaryColor = roundPreparationScanningFragment.getScannerViewModel().primaryColor.d();
                    // A null primary colour fails here with NullPointerException, before
                    // resolveColor is called.
                    primaryColor.getClass();
                    resolveColor = PrimaryColorAdaptersKt.resolveColor(context, (String) primaryColor);
                } else {
                    resolveColor = roundPreparationScanningFragment.c0().getColor(com.fenratro.mobile.R.color.grey_inactive_text);
                }
                return resolveColor;
            }
        }
    }
}
