/*
 * Sends scanner commands as Android broadcasts with fixed actions in the android.intent.action
 * namespace and no target package, so any receiver registered for an action may get them. Each
 * IScanner method builds one Intent, adds at most two fixed or caller-given extras and calls
 * sendBroadcast, which queues the intent and returns without waiting for a reply. No state is kept
 * between calls; the only field is a shared instance that ScannerDispatcher creates and routes
 * calls to on older devices.
 */
package com.rscja.team.qcom.scanner;

import android.content.Context;
import android.content.Intent;

import com.rscja.scanner.IScanner;

class ActionBroadcastScanner implements IScanner {
    /**
     * Shared instance, null until the ScannerDispatcher constructor creates it under a lock on
     * this class; nothing in this class reads or writes it.
     */
    public static ActionBroadcastScanner instance;

    public ActionBroadcastScanner() {
    }

    @Override
    public final void stopScan(Context context) {
        // Only stopScan, startScan and disableFunction return quietly on a null context; every
        // other method calls context.sendBroadcast directly and throws NullPointerException when
        // context is null.
        if (context == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.STOP_BARCODE_RFID");
        // Stop, start, enable and disable all send the same fixed function value 2, so these four
        // commands carry an identical extra and differ only by action.
        intent.putExtra("function", 2);
        context.sendBroadcast(intent);
    }

    @Override
    public final void startScan(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.START_BARCODE_RFID");
        intent.putExtra("function", 2);
        context.sendBroadcast(intent);
    }

    @Override
    public final void enableFunction(Context context) {
        // No null check here: a null context throws at sendBroadcast, before the sleep below is
        // reached.
        Intent intent = new Intent("android.intent.action.ENABLE_FUNCTION_BARCODE_RFID");
        intent.putExtra("function", 2);
        context.sendBroadcast(intent);
        // Blocks the caller for 100 ms after the broadcast is queued. An interrupt is printed and
        // its flag is set again.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }

    @Override
    public final void disableFunction(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.DISABLE_FUNCTION_BARCODE_RFID");
        intent.putExtra("function", 2);
        context.sendBroadcast(intent);
        // Same 100 ms pause and interrupt handling as enableFunction; a null context has already
        // returned above and skips it.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }

    @Override
    public final void setOutputMode(Context context) {
        Intent intent = new Intent("android.intent.action.OUTPUT_BARCODE_RFID");
        intent.putExtra("mode", 2);
        context.sendBroadcast(intent);
    }

    @Override
    public final void disableContinuousScan(Context context) {
        Intent intent = new Intent("android.intent.action.CONTINUOUS_SCAN_BARCODE_RFID");
        intent.putExtra("isContinuous", false);
        context.sendBroadcast(intent);
    }

    @Override
    public final void openScanner(Context context) {
        // The only command sent with no extras at all.
        context.sendBroadcast(new Intent("android.intent.action.OPEN_BARCODE_RFID"));
    }

    @Override
    public final void clearSuffix(Context context) {
        Intent intent = new Intent("android.intent.action.SUFFIX_CHARACTER_BARCODE_RFID");
        // An empty string is sent as the value rather than leaving the extra out; clearPrefix and
        // clearFilterChars follow the same pattern under their own keys.
        intent.putExtra("suffix", "");
        context.sendBroadcast(intent);
    }

    @Override
    public final void clearPrefix(Context context) {
        Intent intent = new Intent("android.intent.action.PREFIX_CHARACTER_BARCODE_RFID");
        intent.putExtra("prefix", "");
        context.sendBroadcast(intent);
    }

    @Override
    public final void clearFilterChars(Context context) {
        Intent intent = new Intent("android.intent.action.FILTER_CHARACTER_BARCODE_RFID");
        intent.putExtra("chars", "");
        context.sendBroadcast(intent);
    }

    @Override
    public final void setEnter(Context context, boolean enabled) {
        Intent intent = new Intent("android.intent.action.ENABLE_ENTER_BARCODE_RFID");
        // setEnter, setVibrate and setSuccessSound pass the caller's boolean through unchanged,
        // while disableTab and disableFailureSound always send a fixed false.
        intent.putExtra("enter", enabled);
        context.sendBroadcast(intent);
    }

    @Override
    public final void disableTab(Context context) {
        Intent intent = new Intent("android.intent.action.ENABLE_TAB_BARCODE_RFID");
        intent.putExtra("tab", false);
        context.sendBroadcast(intent);
    }

    @Override
    public final void setVibrate(Context context, boolean enabled) {
        Intent intent = new Intent("android.intent.action.VIBRATE_BARCODE_RFID");
        intent.putExtra("vibrate", enabled);
        context.sendBroadcast(intent);
    }

    @Override
    public final void setSuccessSound(Context context, boolean enabled) {
        Intent intent = new Intent("android.intent.action.SUCCESS_SOUND_BARCODE_RFID");
        intent.putExtra("successSound", enabled);
        context.sendBroadcast(intent);
    }

    @Override
    public final void disableFailureSound(Context context) {
        Intent intent = new Intent("android.intent.action.FAIL_SOUND_BARCODE_RFID");
        intent.putExtra("failureSound", false);
        context.sendBroadcast(intent);
    }

    @Override
    public final void resetBarcodeFormat(Context context) {
        Intent intent = new Intent("android.intent.action.FORMAT_BARCODE");
        // resetBarcodeFormat, resetTrimRight and resetTrimLeft each send integer 0 under their
        // key; the two trim methods share the key num and differ only by action.
        intent.putExtra("format", 0);
        context.sendBroadcast(intent);
    }

    @Override
    public final void resetTrimRight(Context context) {
        Intent intent = new Intent("android.intent.action.TRIM_RIGHT_CHARACTER_BARCODE_RFID");
        intent.putExtra("num", 0);
        context.sendBroadcast(intent);
    }

    @Override
    public final void resetTrimLeft(Context context) {
        Intent intent = new Intent("android.intent.action.TRIM_LEFT_CHARACTER_BARCODE_RFID");
        intent.putExtra("num", 0);
        context.sendBroadcast(intent);
    }

    @Override
    public final void enableScanFailureBroadcast(Context context) {
        Intent intent = new Intent("android.intent.action.SCAN_FAILURE_BROADCAST");
        // enableScanFailureBroadcast and disableReleaseScan share the key enable with opposite
        // values, true here and false for release scan, so only the action tells the receiver
        // which setting changes.
        intent.putExtra("enable", true);
        context.sendBroadcast(intent);
    }

    @Override
    public final void disableReleaseScan(Context context) {
        Intent intent = new Intent("android.intent.action.SCAN_RELEASESCAN");
        intent.putExtra("enable", false);
        context.sendBroadcast(intent);
    }

    @Override
    public final void setResultBroadcast(Context context) {
        Intent intent = new Intent("android.intent.action.SCAN_RESULT_BROADCAST");
        // Both values are fixed strings, so a caller cannot choose another result action or extra
        // key.
        intent.putExtra("resultAction", "com.scanner.broadcast");
        intent.putExtra("data", "data");
        context.sendBroadcast(intent);
    }
}
