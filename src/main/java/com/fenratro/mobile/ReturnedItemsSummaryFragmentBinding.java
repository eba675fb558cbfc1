/*
 * Declares the data binding for the returned-items summary screen: the view model variable plus
 * typed references to the app bar, toolbar, summary list, three action buttons and the included
 * no-action placeholder binding. ReturnedItemsSummaryFragmentBindingImpl fills these from the
 * mapped views and drives them from the view model.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary.ReturnedItemsSummaryViewModel;

public abstract class ReturnedItemsSummaryFragmentBinding extends ViewDataBinding {

    public ReturnedItemsSummaryViewModel viewModel;
    public final AppBarLayout appBar;
    public final NoActionPlaceholderBinding placeholder;
    public final RecyclerView summaryList;
    public final FloatingActionButton addBarcodeButton;
    public final ExtendedFloatingActionButton extendedFab;
    public final FloatingActionButton secondaryFab;
    public final MaterialToolbar toolbar;

    public ReturnedItemsSummaryFragmentBinding(DataBindingComponent component, View view, AppBarLayout appBar, NoActionPlaceholderBinding placeholder, RecyclerView summaryList, FloatingActionButton addBarcodeButton, ExtendedFloatingActionButton extendedFab, FloatingActionButton secondaryFab, MaterialToolbar toolbar) {
        // Four local observable slots, matching the ids 0 to 3 that
        // ReturnedItemsSummaryFragmentBindingImpl uses for the placeholder binding and for the
        // view model's uiItems, placeholderVisible and mainState LiveData.
        super((Object) component, view, 4);
        this.appBar = appBar;
        this.placeholder = placeholder;
        this.summaryList = summaryList;
        this.addBarcodeButton = addBarcodeButton;
        this.extendedFab = extendedFab;
        this.secondaryFab = secondaryFab;
        this.toolbar = toolbar;
    }
}
