// Stand-in for the M3 scanner SDK's BarcodeListener (not served): receives each scan of the device's scanner.
package com.m3.sdk.scannerlib;

import java.util.Map;

public interface BarcodeListener {
    /**
     * One scan: "barcodeString" (the text), "barcodeDatabyte" (the raw bytes) and "codeId" (the symbology),
     * each present only when the scanner service sent it.
     */
    void onBarcode(Map<String, Object> event);
}
