/*
 * Routes every IScanner call to one of two broadcast scanners and keeps the current choice in
 * activeScanner. The constructor creates both shared scanner instances if needed and starts with
 * the package-addressed one on API 28 and later, otherwise with the action-based one. Each call
 * first runs chooseScanner, which on older devices reads the scanner app's version name from
 * system settings once it gets a non-null context and may switch for good to the package-addressed
 * scanner; the call is then forwarded unchanged. activeScanner and needsVersionCheck are read and
 * written without any lock.
 */
package com.rscja.team.qcom.scanner;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.rscja.scanner.IScanner;

public class ScannerDispatcher implements IScanner {
    /**
     * Always the shared PackageBroadcastScanner; chooseScanner compares activeScanner to it by
     * reference to tell whether the switch has already happened.
     */
    public final IScanner newScanner;
    /**
     * Never null after construction; chooseScanner can only change it to newScanner, never back.
     */
    public IScanner activeScanner;
    /**
     * Starts true and is cleared after the first settings read made with a non-null context,
     * whether that read switches, stays or throws; while only null contexts arrive it stays true
     * and the check is retried.
     */
    public boolean needsVersionCheck;
    public static ScannerDispatcher instance;

    public ScannerDispatcher() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (ActionBroadcastScanner.instance == null) {
            synchronized (ActionBroadcastScanner.class) {
                if (ActionBroadcastScanner.instance == null) {
                    ActionBroadcastScanner.instance = new ActionBroadcastScanner();
                }
            }
        }
        ActionBroadcastScanner actionScanner = ActionBroadcastScanner.instance;
        if (PackageBroadcastScanner.instance == null) {
            synchronized (PackageBroadcastScanner.class) {
                if (PackageBroadcastScanner.instance == null) {
                    PackageBroadcastScanner.instance = new PackageBroadcastScanner();
                }
            }
        }
        newScanner = PackageBroadcastScanner.instance;
        activeScanner = null;
        needsVersionCheck = true;
        // Android 9 and later use broadcasts addressed to the scanner package
        if (Build.VERSION.SDK_INT >= 28) {
            activeScanner = newScanner;
        } else {
            activeScanner = actionScanner;
        }
    }

    @Override
    public final void stopScan(Context context) {
        chooseScanner(context);
        // chooseScanner runs before every forwarded call, so the version check happens on
        // whichever command arrives first with a context, not only at construction.
        activeScanner.stopScan(context);
    }

    @Override
    public final void enableScanFailureBroadcast(Context context) {
        chooseScanner(context);
        activeScanner.enableScanFailureBroadcast(context);
    }

    @Override
    public final void openScanner(Context context) {
        chooseScanner(context);
        activeScanner.openScanner(context);
    }

    @Override
    public final void resetTrimRight(Context context) {
        chooseScanner(context);
        activeScanner.resetTrimRight(context);
    }

    @Override
    public final void clearFilterChars(Context context) {
        chooseScanner(context);
        activeScanner.clearFilterChars(context);
    }

    @Override
    public final void disableReleaseScan(Context context) {
        chooseScanner(context);
        activeScanner.disableReleaseScan(context);
    }

    @Override
    public final void disableFailureSound(Context context) {
        chooseScanner(context);
        activeScanner.disableFailureSound(context);
    }

    @Override
    public final void resetTrimLeft(Context context) {
        chooseScanner(context);
        activeScanner.resetTrimLeft(context);
    }

    @Override
    public final void setResultBroadcast(Context context) {
        chooseScanner(context);
        activeScanner.setResultBroadcast(context);
    }

    @Override
    public final void resetBarcodeFormat(Context context) {
        chooseScanner(context);
        activeScanner.resetBarcodeFormat(context);
    }

    @Override
    public final void setOutputMode(Context context) {
        chooseScanner(context);
        activeScanner.setOutputMode(context);
    }

    @Override
    public final void disableTab(Context context) {
        chooseScanner(context);
        activeScanner.disableTab(context);
    }

    @Override
    public final void clearSuffix(Context context) {
        chooseScanner(context);
        activeScanner.clearSuffix(context);
    }

    @Override
    public final void startScan(Context context) {
        chooseScanner(context);
        activeScanner.startScan(context);
    }

    @Override
    public final void clearPrefix(Context context) {
        chooseScanner(context);
        activeScanner.clearPrefix(context);
    }

    @Override
    public final void setVibrate(Context context, boolean enabled) {
        chooseScanner(context);
        activeScanner.setVibrate(context, enabled);
    }

    @Override
    public final void setEnter(Context context, boolean enabled) {
        chooseScanner(context);
        activeScanner.setEnter(context, enabled);
    }

    @Override
    public final void setSuccessSound(Context context, boolean enabled) {
        chooseScanner(context);
        activeScanner.setSuccessSound(context, enabled);
    }

    @Override
    public final void enableFunction(Context context) {
        chooseScanner(context);
        activeScanner.enableFunction(context);
    }

    @Override
    public final void disableFunction(Context context) {
        chooseScanner(context);
        // A null context still reaches the chosen scanner, whose disableFunction returns early on
        // null in both implementations.
        activeScanner.disableFunction(context);
    }

    @Override
    public final void disableContinuousScan(Context context) {
        chooseScanner(context);
        activeScanner.disableContinuousScan(context);
    }

    // Once, switches to the package-addressed scanner when the installed scanner app is version 7 or newer
    public final void chooseScanner(Context context) {
        // On API 28 and later activeScanner already equals newScanner, so no setting is read; the
        // same holds after a successful switch.
        if (activeScanner != newScanner) {
            Log.d("DeviceAPI_ScannerUtil", "iScanner != newActionUtility");
            if (needsVersionCheck && context != null) {
                try {
                    // Settings.System.getString returns null when the key is absent, and the null
                    // test below then keeps the current scanner.
                    String string = Settings.System.getString(context.getContentResolver(), "Scanner_versionName");
                    // The version code is read only for this log line, with 0 as the default when
                    // the setting is missing or not an integer.
                    Log.d("DeviceAPI_ScannerUtil", "strName=" + string + " code=" + Settings.System.getInt(context.getContentResolver(), "Scanner_versionCode", 0));
                    // The major number is the text before the first dot: "7.0.3" gives 7 and
                    // switches, "7." gives 7 and switches, "6.9" gives 6 and stays, "7" has no dot
                    // and stays, "." is too short, and ".5" gives an empty first part, so parseInt
                    // throws and the catch logs it.
                    if (string != null && string.contains(".") && string.length() >= 2 && Integer.parseInt(string.split("\\.")[0]) >= 7) {
                        Log.d("DeviceAPI_ScannerUtil", "setScanner70");
                        activeScanner = newScanner;
                    }
                } catch (Exception e) {
                    Log.d("DeviceAPI_ScannerUtil", "setScanner ex=" + e.toString());
                }
                // Set after the try/catch, so a missing setting or failed parse also ends further
                // checks and the action-based scanner stays in use.
                needsVersionCheck = false;
            }
        }
    }
}
