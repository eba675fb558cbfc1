/*
 * Declares the primary and secondary TextViews and the two String variables of a summary label
 * layout. A subclass implements the setters that fill mPrimaryText and mSecondaryText and push
 * them into the views.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    public String mPrimaryText;

    public String mSecondaryText;

    public SummaryLabelBinding(DataBindingComponent bindingComponent, View root,
        TextView primaryLabel, TextView secondaryLabel) {
        // Passes zero local fields, since both variables are plain Strings with nothing to
        // observe.
        super((Object) bindingComponent, root, 0);
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    /**
     * Both setters accept null. How null is shown depends on the subclass's executeBindings.
     */
    public abstract void setPrimaryText(@Nullable String PrimaryText);

    public abstract void setSecondaryText(@Nullable String SecondaryText);
}
