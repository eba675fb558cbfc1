/*
 * Handles the barcode text field's editor action. When the keyboard reports Done, Go or Next, or a
 * hardware Enter key-down arrives, it reads the field's text from the fragment's binding. It then
 * hands that text to the scanning view model at most once per distinct value, by launching the
 * view model's barcode-entered coroutine in its viewModelScope.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.fenratro.mobile.RoundPreparationScanningBinding;

import kotlinx.coroutines.BuildersKt;

import timber.log.Timber;

public final class BarcodeEntryEditorActionListener implements TextView.OnEditorActionListener {
    public final RoundPreparationScanningFragment fragment;

    public BarcodeEntryEditorActionListener(RoundPreparationScanningFragment roundPreparationScanningFragment) {
        this.fragment = roundPreparationScanningFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z = true;
        // A null KeyEvent passes only when one of the three IME action ids matches. For Enter,
        // only ACTION_DOWN is accepted, so the matching key-up does not submit the barcode a
        // second time.
        if (i != EditorInfo.IME_ACTION_DONE && i != EditorInfo.IME_ACTION_GO && i != EditorInfo.IME_ACTION_NEXT && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN)) {
            z = false;
        }
        if (!z) {
            return false;
        }
        Timber.Forest forest = Timber.Forest;
        forest.a("Enter pressed!");
        RoundPreparationScanningViewModel scannerViewModel = this.fragment.getScannerViewModel();
        RoundPreparationScanningBinding binding = this.fragment.binding;
        // String.valueOf on a null text yields the string "null" instead of throwing.
        String barcode = String.valueOf(binding.scannerPreparation.barcodeInput.getText());
        // Each entered barcode is handled only once
        if (scannerViewModel.enteredBarcodes.add(barcode)) {
            // The coroutine runs in viewModelScope, so it is tied to the view model's lifetime
            // rather than the fragment view's.
            BuildersKt.launch(ViewModelKt.getViewModelScope(scannerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new RoundPreparationScanningViewModel$onBarcodeEntered$1(scannerViewModel, barcode, null));
        }
        // True is returned even for a repeated barcode, so the action counts as handled and the
        // default editor handling does not run.
        return z;
    }
}
