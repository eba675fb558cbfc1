// Stand-in for the M3 scanner SDK's BarcodeManager (not served): hands the scanner service's results to listeners.
package com.m3.sdk.scannerlib;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;

public class BarcodeManager {
    public Context a;
    /** The listeners that receive each scan; created by the first caller that adds one. */
    public HashSet<BarcodeListener> b;
    /** The receiver of the scanner service's result broadcasts. */
    public BarcodeBroadcast c;

    /** Passes one scan to every listener. */
    void dispatch(Map<String, Object> event) {
        if (b == null) {
            return;
        }
        for (BarcodeListener listener : new HashSet<>(b)) {
            listener.onBarcode(event);
        }
    }
}
