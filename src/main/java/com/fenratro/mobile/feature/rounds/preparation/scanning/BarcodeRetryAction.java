/*
 * Wraps a barcode retry as a no-argument function. When invoked, it launches a coroutine in the
 * view model's scope that reprocesses the stored barcode. The int passed to the constructor picks
 * the coroutine: 0 and 1 both start the non-assigned-barcode retry, and any other value starts the
 * check of whether the barcode exists in the system. invoke returns Unit as soon as the coroutine
 * is launched, and the work itself runs later in that scope.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/* Barcode retries of the scanning view model; classId selects which one runs. */
public final class BarcodeRetryAction implements Function0 {
    /**
     * Not range-checked: every value other than 0 or 1, negatives included, reaches the existence
     * check.
     */
    public final int classId;
    public final RoundPreparationScanningViewModel viewModel;
    public final String barcode;

    public BarcodeRetryAction(RoundPreparationScanningViewModel roundPreparationScanningViewModel, String str, int i) {
        this.classId = i;
        this.viewModel = roundPreparationScanningViewModel;
        this.barcode = str;
    }

    @Override
    public final Object invoke() {
        RoundPreparationScanningViewModel roundPreparationScanningViewModel = this.viewModel;
        switch (this.classId) {
            case 0:
                // Launched with the empty context and default start, so the coroutine is scheduled
                // at once in viewModelScope and is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(roundPreparationScanningViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoundPreparationScanningViewModel$retryHandleNonAssignedBarcode$1(roundPreparationScanningViewModel, this.barcode, null));
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(ViewModelKt.getViewModelScope(roundPreparationScanningViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoundPreparationScanningViewModel$retryHandleNonAssignedBarcode$1(roundPreparationScanningViewModel, this.barcode, null));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(ViewModelKt.getViewModelScope(roundPreparationScanningViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoundPreparationScanningViewModel$checkIfBarcodeExistsInTheSystem$2$1(roundPreparationScanningViewModel, this.barcode, null));
                return Unit.INSTANCE;
        }
    }
}
