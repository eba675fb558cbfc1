/*
 * Holds the app bar, toolbar and recycler view of the round step picker screen plus its view-model
 * slot, which RoundStepPickerBindingImpl fills. The 1 passed to the superclass is the number of
 * observed local fields, matching the single LiveData registered in slot 0 by the Impl.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.preparation.picker.RoundStepPickerViewModel;

public abstract class RoundStepPickerBinding extends ViewDataBinding {

    /**
     * This is set by the Impl's setVariable with id 42 and stays null until then.
     */
    public RoundStepPickerViewModel mViewModel;
    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public RoundStepPickerBinding(DataBindingComponent component, View view,
        AppBarLayout appBarLayout,
        RecyclerView recyclerView,
        MaterialToolbar toolbar) {
        super((Object) component, view, 1);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
