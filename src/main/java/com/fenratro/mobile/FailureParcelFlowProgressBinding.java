/*
 * Declares the progress indicator and the ProgressStepper slot for a parcel-flow progress layout.
 * A local field count of 3 reserves one observer slot for each of the stepper's three LiveData
 * values that the concrete binding tracks.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.feature.parcel.delivery.ProgressStepper;

public abstract class FailureParcelFlowProgressBinding extends ViewDataBinding {
    public final LinearProgressIndicator progressIndicator;
    public ProgressStepper mStepper;

    public FailureParcelFlowProgressBinding(DataBindingComponent _bindingComponent, View _root
        , LinearProgressIndicator progressIndicator
    ) {
        super((Object) _bindingComponent, _root, 3);
        this.progressIndicator = progressIndicator;
    }
    public abstract void setStepper(ProgressStepper Stepper);
}
