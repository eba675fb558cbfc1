/*
 * Handles the manual capture dialog's two buttons: kind 0 closes the dialog, and any other kind
 * turns the typed text into a number and sends it over the view model's channel as a
 * CaptureControlParameterResult. The submit path takes the args, the query LiveData and the time
 * provider from the view model, stamps the result with the current instant and marks it as a
 * MANUAL capture.
 */
package com.fenratro.mobile.controlparameters.capture;

import android.view.View;

import com.fenratro.core.model.CaptureMode;
import com.fenratro.mobile.timeprovider.TimeProviderService;

import kotlin.text.StringsKt;

import kotlinx.coroutines.channels.SendChannel;

public final class ManualCaptureClickListener implements View.OnClickListener {
    // 0 dismisses the dialog, otherwise submits the entered value
    public final int kind;
    public final ManualCaptureControlParameterDialog dialog;

    public ManualCaptureClickListener(ManualCaptureControlParameterDialog manualCaptureControlParameterDialog, int n) {
        this.kind = n;
        this.dialog = manualCaptureControlParameterDialog;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        ManualCaptureControlParameterDialog manualCaptureControlParameterDialog = this.dialog;
        switch (n) {
            case 0: {
                manualCaptureControlParameterDialog.dismiss();
                return;
            }
            default: {
                ManualCaptureControlParameterViewModel manualCaptureControlParameterViewModel = manualCaptureControlParameterDialog.getViewModel();
                ControlParameterCaptureArgs captureArgs = manualCaptureControlParameterViewModel.getArgs();
                String query = (String) manualCaptureControlParameterViewModel.getQuery().getValue();
                Double d;
                // only finite numbers are accepted
                if (query == null || (d = StringsKt.toDoubleOrNull(query)) == null || !(Math.abs(d.doubleValue()) <= Double.MAX_VALUE)) {
                    // Traced cases: a null query or "abc" gives no number; "NaN" and "1e400" parse
                    // but fail the abs check, because NaN compares false and 1e400 becomes
                    // infinity; "12.5" passes with d = 12.5.
                    d = null;
                }
                // An invalid entry sends nothing and this handler does not dismiss, so the dialog
                // stays open with the text as typed.
                if (d != null) {
                    double value = d;
                    SendChannel channel = manualCaptureControlParameterViewModel.getChannel();
                    String id = captureArgs.getId();
                    String cpId = captureArgs.getCpId();
                    // The time comes from the view model's time provider, converted to an Instant
                    // and then to a string.
                    String timestamp = TimeProviderService.now(manualCaptureControlParameterViewModel.getTimeProvider()).toInstant().toString();
                    CaptureMode mode = CaptureMode.MANUAL;
                    String roundId = captureArgs.getRoundId();
                    String taskId = captureArgs.getTaskId();
                    // The boolean that offer returns is not checked, so a value the channel cannot
                    // take right away is not retried.
                    channel.offer(new CaptureControlParameterResult(id, cpId, value, timestamp, roundId, taskId, mode, null));
                }
                return;
            }
        }
    }
}
