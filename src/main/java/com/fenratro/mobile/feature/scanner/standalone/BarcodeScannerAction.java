/*
 * Puts three barcode-scanner fragment actions behind one no-argument callback, chosen by the kind
 * given at construction: supplying injection parameters, requesting camera permission, or starting
 * a scan.
 */
package com.fenratro.mobile.feature.scanner.standalone;

import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class BarcodeScannerAction implements Function0<Object> {
    public final int kind;
    public final BarcodeScannerFragment fragment;

    public BarcodeScannerAction(BarcodeScannerFragment barcodeScannerFragment, int kind) {
        this.kind = kind;
        this.fragment = barcodeScannerFragment;
    }

    // 0: view model parameters, 1: camera permission request, otherwise: scan with the embedded scanner.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BarcodeScannerFragment barcodeScannerFragment = this.fragment;
        switch (kind) {
            case 0:
                // Koin reads parameters by position, so the scan hint text comes first and the
                // manual-input flag second. Both are read fresh from the navigation arguments on
                // each call.
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{barcodeScannerFragment.getNavArgs().getScanHintText(), barcodeScannerFragment.getNavArgs().getManualInputEnabled()}), null);
            case 1:
                // The grant or denial arrives later through the launcher's result callback, not
                // from this call.
                barcodeScannerFragment.getPermissionLauncher().launch("android.permission.CAMERA");
                return unit;
            default:
                EmbeddedScannerFragment embeddedScannerFragment = barcodeScannerFragment.getEmbeddedScanner();
                // With no embedded scanner attached, the action does nothing and still returns
                // Unit.
                if (!(embeddedScannerFragment == null)) {
                    embeddedScannerFragment.scanWithCurrentScanner();
                    return unit;
                }
                return Unit.INSTANCE;
        }
    }
}
