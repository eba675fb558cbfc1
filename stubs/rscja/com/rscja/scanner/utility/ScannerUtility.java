// Stand-in for the Chainway (rscja) device SDK's ScannerUtility (not served): the scanner service's settings.
package com.rscja.scanner.utility;

import com.rscja.barcode.BarcodeUtility;

/**
 * The scanner service's view of the same settings and scan control as BarcodeUtility: the stand-in device
 * keeps the last value of each setting and otherwise does nothing.
 */
public class ScannerUtility extends BarcodeUtility {
    private static final ScannerUtility INSTANCE = new ScannerUtility();

    public static ScannerUtility v() {
        return INSTANCE;
    }
}
