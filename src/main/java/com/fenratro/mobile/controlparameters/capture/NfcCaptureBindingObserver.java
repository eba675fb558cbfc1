/*
 * Pushes observed values into the NFC dialog's views. Kind 0 writes a control parameter's name
 * into the title. Kind 1 shows the container for the current Step and fills in the failure
 * message. Which constructor is used fixes the kind, and the binding given at construction is the
 * only one an instance writes to. invoke returns Unit, as a Kotlin Function1 used for its side
 * effects does.
 */
package com.fenratro.mobile.controlparameters.capture;

import android.view.View;
import android.widget.TextView;

import com.fenratro.core.model.ControlParameter;
import com.fenratro.mobile.controlparameters.databinding.DialogNfcCaptureControlParameterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NfcCaptureBindingObserver implements Function1 {
    // 0 shows the control parameter title, 1 shows the current NFC step
    public final int kind;
    public final DialogNfcCaptureControlParameterBinding binding;

    public NfcCaptureBindingObserver(NfcCaptureControlParameterDialog nfcCaptureControlParameterDialog, DialogNfcCaptureControlParameterBinding dialogNfcCaptureControlParameterBinding) {
        this.kind = 1;
        this.binding = dialogNfcCaptureControlParameterBinding;
    }

    public NfcCaptureBindingObserver(DialogNfcCaptureControlParameterBinding dialogNfcCaptureControlParameterBinding) {
        this.kind = 0;
        this.binding = dialogNfcCaptureControlParameterBinding;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        DialogNfcCaptureControlParameterBinding dialogNfcCaptureControlParameterBinding = this.binding;
        switch (n) {
            case 0: {
                ControlParameter parameter = (ControlParameter) object;
                TextView titleView = dialogNfcCaptureControlParameterBinding.titleView;
                String name;
                if (parameter != null) {
                    name = parameter.getName();
                } else {
                    name = null;
                }
                // A null parameter and a null name both set the title to an empty string, so an
                // earlier name is never left showing.
                titleView.setText(name == null ? "" : name);
                return Unit.INSTANCE;
            }
            default: {
                NfcCaptureControlParameterViewModel.Step step = (NfcCaptureControlParameterViewModel.Step) object;
                // At most one container is visible: NfcScanning, NfcFailed and NfcDisabled each
                // show their own, and any other step, or null, hides all three.
                dialogNfcCaptureControlParameterBinding.nfcScanningContainer.setVisibility(
                        step instanceof NfcCaptureControlParameterViewModel.Step.NfcScanning ? View.VISIBLE : View.GONE);
                View view = dialogNfcCaptureControlParameterBinding.nfcFailedContainer;
                boolean failed = step instanceof NfcCaptureControlParameterViewModel.Step.NfcFailed;
                view.setVisibility(failed ? View.VISIBLE : View.GONE);
                dialogNfcCaptureControlParameterBinding.nfcDisabledContainer.setVisibility(
                        step instanceof NfcCaptureControlParameterViewModel.Step.NfcDisabled ? View.VISIBLE : View.GONE);
                // The message is written only for NfcFailed; in other steps the hidden failure
                // view keeps its last text.
                if (failed) {
                    dialogNfcCaptureControlParameterBinding.nfcFailedMessage.setText(((NfcCaptureControlParameterViewModel.Step.NfcFailed) step).getMessage());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
