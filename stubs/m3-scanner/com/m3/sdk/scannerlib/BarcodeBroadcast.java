// Stand-in for the M3 scanner SDK's BarcodeBroadcast (not served): the receiver of the scanner service's
// result broadcasts ("com.android.server.scannerservice.broadcast").
package com.m3.sdk.scannerlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * The scanner service sends each scan as extras "barcodeString", "barcodeDatabyte" and "codeId"; they are
 * handed to the manager's listeners as one event.
 */
public class BarcodeBroadcast extends BroadcastReceiver {
    public BarcodeManager c;
    /** The receiver's name. */
    public String d;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (c == null || !"com.android.server.scannerservice.broadcast".equals(intent.getAction())) {
            return;
        }
        Map<String, Object> event = new HashMap<>();
        if (intent.hasExtra("barcodeString")) {
            event.put("barcodeString", intent.getStringExtra("barcodeString"));
        }
        if (intent.hasExtra("barcodeDatabyte")) {
            event.put("barcodeDatabyte", intent.getByteArrayExtra("barcodeDatabyte"));
        }
        if (intent.hasExtra("codeId")) {
            event.put("codeId", intent.getStringExtra("codeId"));
        }
        c.dispatch(event);
    }
}
