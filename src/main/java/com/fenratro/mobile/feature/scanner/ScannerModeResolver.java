/*
 * Combines whether the hardware scanner is available with the current mode to pick the mode that
 * is actually in effect.
 */
package com.fenratro.mobile.feature.scanner;

import kotlin.jvm.functions.Function2;

public final class ScannerModeResolver implements Function2 {
    // The hardware scanner is used only when available and not switched to the camera.
    @Override
    public final Object invoke(Object scannerAvailable, Object currentMode) {
        boolean booleanValue = ((Boolean) scannerAvailable).booleanValue();
        ScannerViewModelDelegate.ScannerMode scannerMode = (ScannerViewModelDelegate.ScannerMode) currentMode;
        ScannerViewModelDelegate.ScannerMode resolvedMode = ScannerViewModelDelegate.ScannerMode.SCANNER;
        // When unavailable, the result is CAMERA. When available, a null or SCANNER mode gives
        // SCANNER and a CAMERA mode gives CAMERA, so a missing mode defaults to the scanner.
        if (!booleanValue || (scannerMode != resolvedMode && scannerMode != null)) {
            resolvedMode = ScannerViewModelDelegate.ScannerMode.CAMERA;
        }
        return resolvedMode;
    }
}
