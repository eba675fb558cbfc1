/*
 * Tests whether a detected barcode lies wholly inside the camera overlay's box, as a one-argument
 * predicate that yields a Boolean.
 */
package com.fenratro.camerascanner;

import android.graphics.Rect;
import android.graphics.RectF;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.fenratro.camerascanner.overlay.BarcodeOverlay;

import kotlin.jvm.functions.Function1;

public final class BarcodeInOverlayFilter implements Function1 {
    public final BarcodeCamera camera;

    public BarcodeInOverlayFilter(BarcodeCamera camera) {
        this.camera = camera;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        BarcodeOverlay barcodeOverlay = camera.getBarcodeOverlay();
        Barcode barcode = (Barcode) obj;
        // Calling getClass throws NullPointerException on a null input, so a missing barcode fails
        // here.
        barcode.getClass();
        Rect rect = barcode.getBoundingBox();
        // A barcode without a bounding box cannot be placed on screen, so it is rejected.
        if (rect == null) {
            z = false;
        } else {
            RectF rectF = barcodeOverlay.transformRect(rect);
            z = barcodeOverlay.getBoxRect().contains(rectF);
        }
        return z;
    }
}
