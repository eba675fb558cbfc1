// Stand-in for the Chainway (rscja) device SDK's IScanner (not served): the scanner service's command set,
// implemented by the broadcast scanners in com.rscja.team.qcom.scanner.
package com.rscja.scanner;

import android.content.Context;

public interface IScanner {
    void clearFilterChars(Context context);
    void clearPrefix(Context context);
    void clearSuffix(Context context);
    void disableContinuousScan(Context context);
    void disableFailureSound(Context context);
    void disableFunction(Context context);
    void disableReleaseScan(Context context);
    void disableTab(Context context);
    void enableFunction(Context context);
    void enableScanFailureBroadcast(Context context);
    void openScanner(Context context);
    void resetBarcodeFormat(Context context);
    void resetTrimLeft(Context context);
    void resetTrimRight(Context context);
    void setEnter(Context context, boolean enabled);
    void setOutputMode(Context context);
    void setResultBroadcast(Context context);
    void setSuccessSound(Context context, boolean enabled);
    void setVibrate(Context context, boolean enabled);
    void startScan(Context context);
    void stopScan(Context context);
}
