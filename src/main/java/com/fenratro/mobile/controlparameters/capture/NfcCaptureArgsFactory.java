/*
 * Lazy value factory for the NFC capture dialog, built the same way as the manual one. Kind 0
 * pulls ControlParameterCaptureArgs out of the fragment arguments and rejects their absence. Other
 * kinds hand the dialog's args to Koin as a one-element ParametersHolder.
 */
package com.fenratro.mobile.controlparameters.capture;

import androidx.core.os.BundleCompat;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

public final class NfcCaptureArgsFactory implements Function0 {
    // 0 reads the capture arguments, otherwise builds the view model parameters
    public final int kind;
    public final NfcCaptureControlParameterDialog dialog;

    public NfcCaptureArgsFactory(NfcCaptureControlParameterDialog nfcCaptureControlParameterDialog, int n) {
        this.kind = n;
        this.dialog = nfcCaptureControlParameterDialog;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        NfcCaptureControlParameterDialog nfcCaptureControlParameterDialog = this.dialog;
        switch (n) {
            case 0: {
                // The key "control-parameter-capture-args" is fixed, so whoever creates the dialog
                // must store the args under this same key.
                ControlParameterCaptureArgs controlParameterCaptureArgs = (ControlParameterCaptureArgs) BundleCompat.getParcelable(nfcCaptureControlParameterDialog.requireArguments(), "control-parameter-capture-args", ControlParameterCaptureArgs.class);
                if (controlParameterCaptureArgs == null) {
                    // For example the message reads "NfcCaptureControlParameterDialog requires
                    // ControlParameterCaptureArgs".
                    throw new IllegalStateException(Reflection.getOrCreateKotlinClass(NfcCaptureControlParameterDialog.class).getSimpleName()
                            + " requires ControlParameterCaptureArgs");
                }
                return controlParameterCaptureArgs;
            }
            default: {
                // Reading argsDelegate here means that building the view model parameters depends
                // on the args being readable.
                Object[] objectArray = new Object[]{(ControlParameterCaptureArgs) nfcCaptureControlParameterDialog.argsDelegate.getValue()};
                return new ParametersHolder(ArraysKt.toMutableList(objectArray), null);
            }
        }
    }
}
