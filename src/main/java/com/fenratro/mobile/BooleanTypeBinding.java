/*
 * Holds the views of a yes/no metadata input: a label, a hint, and a radio group with two buttons.
 * It also holds the booleanInput variable, which the subclass fills through setBooleanInput and
 * binds to those views.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.metadata.MetadataModel;

public abstract class BooleanTypeBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final TextView hintView;
    public final TextView labelView;
    public final RadioGroup optionGroup;
    public final RadioButton optionOneButton;
    public final RadioButton optionTwoButton;
    public MetadataModel.BooleanInput booleanInput;

    static {
        DEFAULT_VALUE = 0;
    }

    public BooleanTypeBinding(DataBindingComponent component, View view,
            TextView hintView, TextView labelView, RadioButton optionOneButton,
            RadioGroup optionGroup, RadioButton optionTwoButton) {
        // The 0 registers no observable field slots, so only setting booleanInput updates the
        // views.
        super((Object) component, view, 0);
        this.hintView = hintView;
        this.labelView = labelView;
        this.optionOneButton = optionOneButton;
        this.optionGroup = optionGroup;
        this.optionTwoButton = optionTwoButton;
    }

    /**
     * Implementations store the input and schedule a rebind.
     */
    public abstract void setBooleanInput(MetadataModel.BooleanInput booleanInput);
}
