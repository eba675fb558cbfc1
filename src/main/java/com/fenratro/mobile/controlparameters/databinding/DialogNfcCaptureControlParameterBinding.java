/*
 * Abstract binding for the NFC capture dialog that only exposes the layout's views: the three step
 * containers, the failure message, four buttons and the title. It declares no variables and passes
 * 0 observable fields to the superclass. Code outside the binding, such as
 * NfcCaptureBindingObserver, drives these views instead of binding expressions.
 */
package com.fenratro.mobile.controlparameters.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNfcCaptureControlParameterBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Button cancelButton;

    public final Button enableNfcButton;

    /**
     * NfcCaptureBindingObserver makes this visible only for the NfcDisabled step.
     */
    public final LinearLayout nfcDisabledContainer;

    public final LinearLayout nfcFailedContainer;

    public final TextView nfcFailedMessage;

    public final Button nfcNotWorkingButton;

    public final LinearLayout nfcScanningContainer;

    public final Button retryNfcButton;

    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogNfcCaptureControlParameterBinding(DataBindingComponent _bindingComponent, View _root,
            Button cancelButton, Button enableNfcButton,
            LinearLayout nfcDisabledContainer, LinearLayout nfcFailedContainer,
            TextView nfcFailedMessage, Button nfcNotWorkingButton, LinearLayout nfcScanningContainer,
            Button retryNfcButton, TextView titleView) {
        // 0 observed fields: nothing in this binding listens to LiveData.
        super((Object) _bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.enableNfcButton = enableNfcButton;
        this.nfcDisabledContainer = nfcDisabledContainer;
        this.nfcFailedContainer = nfcFailedContainer;
        this.nfcFailedMessage = nfcFailedMessage;
        this.nfcNotWorkingButton = nfcNotWorkingButton;
        this.nfcScanningContainer = nfcScanningContainer;
        this.retryNfcButton = retryNfcButton;
        this.titleView = titleView;
    }
}
