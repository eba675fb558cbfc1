/*
 * Supplies on demand what a manual capture dialog needs. With kind 0 it reads the
 * ControlParameterCaptureArgs stored in the dialog's fragment arguments. With any other kind it
 * wraps the dialog's resolved args into a Koin ParametersHolder for view model injection. Each
 * instance keeps one kind and one dialog for its whole life.
 */
package com.fenratro.mobile.controlparameters.capture;

import androidx.core.os.BundleCompat;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

public final class ManualCaptureArgsFactory implements Function0 {
    // 0 reads the capture arguments, otherwise builds the view model parameters
    public final int kind;
    public final ManualCaptureControlParameterDialog dialog;

    public ManualCaptureArgsFactory(ManualCaptureControlParameterDialog manualCaptureControlParameterDialog, int n) {
        this.kind = n;
        this.dialog = manualCaptureControlParameterDialog;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        ManualCaptureControlParameterDialog manualCaptureControlParameterDialog = this.dialog;
        switch (n) {
            case 0: {
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments; a bundle that lacks this key, or holds another type under it, yields
                // null instead.
                ControlParameterCaptureArgs controlParameterCaptureArgs = (ControlParameterCaptureArgs) BundleCompat.getParcelable(manualCaptureControlParameterDialog.requireArguments(), "control-parameter-capture-args", ControlParameterCaptureArgs.class);
                if (controlParameterCaptureArgs == null) {
                    // The message names the dialog class, e.g.
                    // "ManualCaptureControlParameterDialog requires ControlParameterCaptureArgs".
                    throw new IllegalStateException(Reflection.getOrCreateKotlinClass(ManualCaptureControlParameterDialog.class).getSimpleName()
                            + " requires ControlParameterCaptureArgs");
                }
                return controlParameterCaptureArgs;
            }
            default: {
                // The args become the single positional parameter of the holder.
                Object[] objectArray = new Object[]{(ControlParameterCaptureArgs) manualCaptureControlParameterDialog.argsDelegate.getValue()};
                return new ParametersHolder(ArraysKt.toMutableList(objectArray), null);
            }
        }
    }
}
