/*
 * Declares the binding for a break entry in a round. It has final title and time views and the
 * break step input, whose setter a subclass implements. inflate builds it from
 * item_round_step_break with the default binding component. The base constructor is told there are
 * no observed local fields.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel;

public abstract class RoundStepBreakBinding extends ViewDataBinding {

    public static final int defaultFlags;

    public RoundStepUiModel.Break mBreakStep;

    public final TextView titleView;

    public final TextView timeView;

    static {
        defaultFlags = 0;
    }

    public RoundStepBreakBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView timeView) {
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
        this.timeView = timeView;
    }

    public abstract void setBreakStep(RoundStepUiModel.Break value);

    public static RoundStepBreakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RoundStepBreakBinding>inflateInternal(inflater, R.layout.item_round_step_break, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
