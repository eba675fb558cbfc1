/*
 * Click listener whose behaviour is fixed by the kind given at construction, so one class can be
 * attached to two views with different effects on the scanning-method screen.
 */
package com.fenratro.mobile.feature.scanner.standalone;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.feature.scanner.select.SelectScanningMethodFragment;

public final class ScanMethodClickListener implements View.OnClickListener {
    public final int kind;
    public final BarcodeScannerFragment fragment;

    public ScanMethodClickListener(BarcodeScannerFragment barcodeScannerFragment, int kind) {
        this.kind = kind;
        this.fragment = barcodeScannerFragment;
    }

    // 0: navigate back, otherwise: continue with the scanning methods.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        SelectScanningMethodFragment selectScanningMethodFragment = this.fragment;
        switch (kind) {
            case 0:
                // The navigation library's findNavController throws if the fragment is not hosted
                // by a NavController, so this listener only works inside a navigation graph.
                FragmentKt.findNavController(selectScanningMethodFragment).navigateUp();
                return;
            default:
                selectScanningMethodFragment.proceedWithScanningMethods();
                return;
        }
    }
}
