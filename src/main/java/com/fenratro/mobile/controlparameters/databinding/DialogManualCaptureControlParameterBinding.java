/*
 * Abstract binding for the manual capture dialog. It holds the layout's title, subtitle, input
 * field and two buttons, plus the view model variable that the implementation binds against. The
 * superclass is told to track two observable fields, the view model's validated query and query
 * LiveData. bind attaches an already inflated view through the default data binding component.
 */
package com.fenratro.mobile.controlparameters.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.fenratro.mobile.R;
import com.fenratro.mobile.controlparameters.capture.ManualCaptureControlParameterViewModel;

public abstract class DialogManualCaptureControlParameterBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Button cancelButton;

    public final Button confirmButton;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Assigned through setViewModel so that the dirty flags and rebind request follow each change.
     */
    public ManualCaptureControlParameterViewModel mViewModel;

    public final TextInputEditText inputField;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogManualCaptureControlParameterBinding(DataBindingComponent _bindingComponent, View _root,
            Button cancelButton, Button confirmButton, TextView subtitleView,
            TextView titleView, TextInputEditText inputField) {
        // The 2 sizes the observer table; the implementation registers LiveData in slots 0 and 1.
        super((Object) _bindingComponent, _root, 2);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.inputField = inputField;
    }

    public abstract void setViewModel(ManualCaptureControlParameterViewModel viewModel);

    /**
     * The view must come from the dialog_manual_capture_control_parameter layout; the mapper
     * rejects a root whose tag names another layout.
     */
    public static DialogManualCaptureControlParameterBinding bind(View view) {
        return (DialogManualCaptureControlParameterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_manual_capture_control_parameter);
    }
}
