/*
 * Dispatches the NFC dialog's buttons by kind. Cancel closes the dialog and "NFC not working"
 * stops scanning and signals the view model. Retry restarts scanning after a failure, and the
 * remaining kind opens the system NFC settings. Retry and "not working" act through the view
 * model's scan job, step LiveData and channel, and the dialog supplies the activity that scanning
 * needs.
 */
package com.fenratro.mobile.controlparameters.capture;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class NfcCaptureClickListener implements View.OnClickListener {
    // 0 cancel, 1 NFC not working, 2 retry, otherwise open the NFC settings
    public final int kind;
    public final NfcCaptureControlParameterDialog dialog;

    public NfcCaptureClickListener(NfcCaptureControlParameterDialog nfcCaptureControlParameterDialog, int n) {
        this.kind = n;
        this.dialog = nfcCaptureControlParameterDialog;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        NfcCaptureControlParameterDialog nfcCaptureControlParameterDialog = this.dialog;
        switch (n) {
            case 0: {
                nfcCaptureControlParameterDialog.dismiss();
                return;
            }
            case 1: {
                NfcCaptureControlParameterViewModel nfcCaptureControlParameterViewModel = nfcCaptureControlParameterDialog.getViewModel();
                Job scanJob = nfcCaptureControlParameterViewModel.getScanJob();
                if (scanJob != null) {
                    // Cancels with no cause; a null job is skipped and only the signal below is
                    // sent.
                    scanJob.cancel((java.util.concurrent.CancellationException) null);
                }
                // The channel carries only Unit, so the signal itself is the message; the result
                // of offer is not checked.
                nfcCaptureControlParameterViewModel.getUnavailableChannel().offer(Unit.INSTANCE);
                return;
            }
            case 2: {
                NfcCaptureControlParameterViewModel nfcCaptureControlParameterViewModel = nfcCaptureControlParameterDialog.getViewModel();
                FragmentActivity activity = nfcCaptureControlParameterDialog.requireActivity();
                MutableLiveData mutableStep = nfcCaptureControlParameterViewModel.getMutableStep();
                // Retry acts only from the failed step, so a second tap after the step turned to
                // NfcScanning starts no second scan.
                if (mutableStep.getValue() instanceof NfcCaptureControlParameterViewModel.Step.NfcFailed) {
                    // The step is set before scanning starts, so the scanning view shows at once,
                    // and a step that startScanning sets afterwards is not overwritten.
                    mutableStep.setValue(NfcCaptureControlParameterViewModel.Step.NfcScanning.INSTANCE);
                    nfcCaptureControlParameterViewModel.startScanning(activity);
                }
                return;
            }
            default: {
                // This action string opens the platform's NFC settings screen; startActivity
                // throws ActivityNotFoundException when no activity handles it.
                nfcCaptureControlParameterDialog.startActivity(new Intent("android.settings.NFC_SETTINGS"));
                return;
            }
        }
    }
}
