/*
 * Declares the label, background and container views of a tap-and-hold layout, plus four nullable
 * variables: card visibility and insets flags as boxed Booleans, a label String, and a tint color
 * carried as a String. A subclass implements the setters and applies the values.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TapAndHoldViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Boxed so the value can be null. TapAndHoldViewBindingImpl unboxes it with safeUnbox, so null
     * acts as false.
     */
    public Boolean mCardVisible;

    public String mLabel;

    public Boolean mInsetsEnabled;

    /**
     * A String, not a color int, and it is passed as is to the color adapters.
     */
    public String mTintColor;

    public TapAndHoldViewBinding(DataBindingComponent bindingComponent, View root,
        TextView labelView, View backgroundView, ConstraintLayout containerLayout) {
        // Passes zero local fields, since none of the variables is observable.
        super((Object) bindingComponent, root, 0);
        this.labelView = labelView;
        this.backgroundView = backgroundView;
        this.containerLayout = containerLayout;
    }

    public abstract void setCardVisible(@Nullable Boolean CardVisible);

    public abstract void setLabel(@Nullable String Label);

    public abstract void setInsetsEnabled(@Nullable Boolean InsetsEnabled);

    public abstract void setTintColor(@Nullable String TintColor);
}
