// Stand-in for the M3 scanner SDK's Barcode (not served): the handle on the device's scanner.
package com.m3.sdk.scannerlib;

import android.content.Context;

public class Barcode {
    /** The context the scanner's intents are sent from. */
    public Context a;
}
