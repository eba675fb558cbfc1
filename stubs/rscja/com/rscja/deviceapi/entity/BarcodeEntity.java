// Stand-in for the Chainway (rscja) device SDK's BarcodeEntity (not served): one decode result.
package com.rscja.deviceapi.entity;

public class BarcodeEntity {
    /** Result code: 1 when a barcode was decoded. */
    public int a;
    /** The decoded barcode text. */
    public String b;

    public String getBarcodeData() {
        return b;
    }
}
