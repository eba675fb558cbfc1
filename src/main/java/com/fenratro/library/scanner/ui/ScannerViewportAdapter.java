/*
 * Re-invokes the scan area overlay composable for the stored area whenever Compose calls it with a
 * Composer and an int. The int is unboxed and ignored. Since no changed mask is stored, each call
 * passes a mask holding only the lowest bit.
 */
package com.fenratro.library.scanner.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScannerViewportAdapter implements Function2 {
    public final ScanArea area;
    public final int variant;

    public ScannerViewportAdapter(ScanArea scanArea, int i, int i2) {
        this.variant = i2;
        this.area = scanArea;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The variant is fixed at construction and only decides which branch runs.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ScannerViewportKt.ScanAreaOverlay(this.area, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ScannerViewportKt.ScanAreaOverlay(this.area, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
