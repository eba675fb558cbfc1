/*
 * Maps a scanner mode to one derived value, chosen by the kind fixed at construction, so one class
 * can serve several observers of the same mode.
 */
package com.fenratro.mobile.feature.scanner;

import com.fenratro.mobile.R;

import kotlin.jvm.functions.Function1;

public final class ScannerModeMapper implements Function1 {
    public final int kind;

    public ScannerModeMapper(int kind) {
        this.kind = kind;
    }

    // 0: is camera, 1: is scanner, 2: scanner icon, otherwise: tint color for the mode.
    @Override
    public final Object invoke(Object mode) {
        int colorRes;
        int kind = this.kind;
        // Any argument that is not a ScannerMode fails this cast. A null mode gives false for
        // kinds 0 and 1.
        ScannerViewModelDelegate.ScannerMode scannerMode = (ScannerViewModelDelegate.ScannerMode) mode;
        switch (kind) {
            case 0:
                return Boolean.valueOf(scannerMode == ScannerViewModelDelegate.ScannerMode.CAMERA);
            case 1:
                return Boolean.valueOf(scannerMode == ScannerViewModelDelegate.ScannerMode.SCANNER);
            case 2:
                // Kind 2 ignores which mode it gets but still throws on null before it returns the
                // fixed icon.
                scannerMode.getClass();
                return Integer.valueOf(R.drawable.ic_scan_with_rf_id);
            default:
                // Any mode other than CAMERA, null included, gets black; for example, SCANNER
                // yields black.
                if (scannerMode == ScannerViewModelDelegate.ScannerMode.CAMERA) {
                    colorRes = R.color.white;
                } else {
                    colorRes = R.color.black;
                }
                return Integer.valueOf(colorRes);
        }
    }
}
