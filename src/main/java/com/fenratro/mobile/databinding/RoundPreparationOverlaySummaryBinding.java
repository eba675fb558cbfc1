/*
 * Abstract data-binding holder for the round preparation summary overlay. It keeps the app bar,
 * the total, done and left text views, the nested summary item binding and the toolbar, plus the
 * summary view model used when binding.
 */
package com.fenratro.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.RoundPrepSummaryItemBinding;
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryViewModel;

public abstract class RoundPreparationOverlaySummaryBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView doneText;
    @NonNull
    public final TextView leftText;
    /**
     * Held as a separate binding object, so its views are reached through it rather than through
     * fields of this class.
     */
    @NonNull
    public final RoundPrepSummaryItemBinding summaryItem;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Named viewModel rather than mViewModel as in the other holders. It is public and not final,
     * so a binding subclass can assign it.
     */
    public RoundPreparationSummaryViewModel viewModel;
    public RoundPreparationOverlaySummaryBinding(DataBindingComponent _bindingComponent, View _root,
        AppBarLayout appBar, TextView totalText, TextView doneText, TextView leftText,
        RoundPrepSummaryItemBinding summaryItem, MaterialToolbar toolbar) {
        // The 8 is the number of LiveData slots a subclass observes, passed through to
        // ViewDataBinding.
        super((Object) _bindingComponent, _root, 8);
        this.appBar = appBar;
        this.totalText = totalText;
        this.doneText = doneText;
        this.leftText = leftText;
        this.summaryItem = summaryItem;
        this.toolbar = toolbar;
    }
}
