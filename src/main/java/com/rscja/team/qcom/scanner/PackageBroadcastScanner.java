/*
 * Sends the same scanner commands, key for key and value for value, as the action-based scanner in
 * this package, but under actions prefixed com.rscja.scanner.action and with
 * setPackage("com.rscja.scanner"), so each broadcast is delivered only to receivers in that
 * package. Each method builds one Intent, adds its extras, sets the package and calls
 * sendBroadcast, which returns once the intent is queued. ScannerDispatcher routes calls here on
 * API 28 and later, or after it finds scanner app version 7 or newer; this class keeps no state
 * between calls.
 */
package com.rscja.team.qcom.scanner;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rscja.scanner.IScanner;

class PackageBroadcastScanner implements IScanner {
    /**
     * Shared instance, null until the ScannerDispatcher constructor creates it; the dispatcher
     * keeps it as its newScanner.
     */
    public static PackageBroadcastScanner instance;

    public PackageBroadcastScanner() {
    }

    @Override
    public final void stopScan(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("com.rscja.scanner.action.STOP_BARCODE_RFID");
        intent.putExtra("function", 2);
        // Setting the package limits delivery to that one app; every method here sets it before
        // sending, and the order relative to putExtra does not matter.
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void startScan(Context context) {
        // As in stopScan and disableFunction; every other method dereferences context directly and
        // throws NullPointerException when it is null.
        if (context == null) {
            return;
        }
        Intent intent = new Intent("com.rscja.scanner.action.START_BARCODE_RFID");
        intent.putExtra("function", 2);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void enableFunction(Context context) {
        // No null check; a null context fails at sendBroadcast and the 100 ms sleep never runs.
        Intent intent = new Intent("com.rscja.scanner.action.ENABLE_FUNCTION_BARCODE_RFID");
        intent.putExtra("function", 2);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here and callers can see the interrupt.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }

    @Override
    public final void disableFunction(Context context) {
        // The whole body holds this instance's monitor, so concurrent disableFunction calls on the
        // same object run one at a time, each including its 100 ms sleep; no other method here
        // locks, so they are not held back by it.
        synchronized (this) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent("com.rscja.scanner.action.DISABLE_FUNCTION_BARCODE_RFID");
            intent.putExtra("function", 2);
            intent.setPackage("com.rscja.scanner");
            context.sendBroadcast(intent);
            // Java monitors are reentrant, so this inner block on the same object reuses the lock
            // the thread already holds and never blocks; it only wraps the log call.
            synchronized (this) {
                Log.d("DeviceAPI_Scanner", "unregisterReceiver parameterBroadcastReceiver=null context=" + context);
            }
            try {
                // The sleep runs while the monitor is held, so a second caller waits out this
                // call's full 100 ms before starting its own broadcast.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void setOutputMode(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.OUTPUT_BARCODE_RFID");
        // Output mode is always the fixed value 2; no parameter lets a caller choose another.
        intent.putExtra("mode", 2);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void disableContinuousScan(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.CONTINUOUS_SCAN_BARCODE_RFID");
        intent.putExtra("isContinuous", false);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void openScanner(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.OPEN_BARCODE_RFID");
        // The only command with no extras; the package is still set so the broadcast stays
        // addressed to the scanner app.
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void clearSuffix(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.SUFFIX_CHARACTER_BARCODE_RFID");
        intent.putExtra("suffix", "");
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void clearPrefix(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.PREFIX_CHARACTER_BARCODE_RFID");
        intent.putExtra("prefix", "");
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void clearFilterChars(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.FILTER_CHARACTER_BARCODE_RFID");
        intent.putExtra("chars", "");
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void setEnter(Context context, boolean enabled) {
        Intent intent = new Intent("com.rscja.scanner.action.ENABLE_ENTER_BARCODE_RFID");
        // The caller's flag passes through unchanged, as with setVibrate and setSuccessSound,
        // whereas disableTab and disableFailureSound always send false.
        intent.putExtra("enter", enabled);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void disableTab(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.ENABLE_TAB_BARCODE_RFID");
        intent.putExtra("tab", false);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void setVibrate(Context context, boolean enabled) {
        Intent intent = new Intent("com.rscja.scanner.action.VIBRATE_BARCODE_RFID");
        intent.putExtra("vibrate", enabled);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void setSuccessSound(Context context, boolean enabled) {
        Intent intent = new Intent("com.rscja.scanner.action.SUCCESS_SOUND_BARCODE_RFID");
        intent.putExtra("successSound", enabled);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void disableFailureSound(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.FAIL_SOUND_BARCODE_RFID");
        intent.putExtra("failureSound", false);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void resetBarcodeFormat(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.FORMAT_BARCODE");
        intent.putExtra("format", 0);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void resetTrimRight(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.TRIM_RIGHT_CHARACTER_BARCODE_RFID");
        // Both trim methods send integer 0 under the shared key num; only the action tells the
        // receiver which side it applies to.
        intent.putExtra("num", 0);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void resetTrimLeft(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.TRIM_LEFT_CHARACTER_BARCODE_RFID");
        intent.putExtra("num", 0);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void enableScanFailureBroadcast(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.SCAN_FAILURE_BROADCAST");
        // Same key enable as disableReleaseScan but with true; the action decides which setting
        // the value applies to.
        intent.putExtra("enable", true);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void disableReleaseScan(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.SCAN_RELEASESCAN");
        intent.putExtra("enable", false);
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }

    @Override
    public final void setResultBroadcast(Context context) {
        Intent intent = new Intent("com.rscja.scanner.action.SCAN_RESULT_BROADCAST");
        // resultAction and data carry the same fixed strings the action-based scanner sends, so
        // switching scanners does not change them.
        intent.putExtra("resultAction", "com.scanner.broadcast");
        intent.putExtra("data", "data");
        intent.setPackage("com.rscja.scanner");
        context.sendBroadcast(intent);
    }
}
