/*
 * Declares the finish-scanning row binding. It exposes the row's button, linear progress indicator
 * and progress text, plus an item variable that subclasses must store through setItem.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RoundPreparationFinishScanningButtonItemBinding extends ViewDataBinding {

    // variables
    public com.fenratro.mobile.feature.rounds.preparation.list.items.FinishScanningButtonRecyclerItem mItem;

    // views
    public final com.google.android.material.button.MaterialButton button;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    public final android.widget.TextView progressText;

    public RoundPreparationFinishScanningButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, com.google.android.material.button.MaterialButton button, com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator, android.widget.TextView progressText) {
        // Zero local fields, so the row observes no data sources and changes only through explicit
        // setItem or invalidateAll calls.
        super((Object) bindingComponent, root, 0);
        this.button = button;
        this.progressIndicator = progressIndicator;
        this.progressText = progressText;
    }
    public abstract void setItem(com.fenratro.mobile.feature.rounds.preparation.list.items.FinishScanningButtonRecyclerItem item);
}
