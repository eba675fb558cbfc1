/*
 * Holds typed references to the manual round-creation screen's views and its two included layouts,
 * plus the current CreateRoundManualViewModel, so the implementing class can fill them in and bind
 * them. The constructor only stores what it is handed. All view lookup and binding work happens in
 * the subclass.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundManualViewModel;

public abstract class CreateRoundManualFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView countText;
    @NonNull
    public final FloatingActionButton addButton;

    /**
     * Written by setVariable in the implementing class. It may be null, and then every view-model
     * read in the binding pass falls back to false, 0 or null.
     */
    public CreateRoundManualViewModel mViewModel;

    @NonNull
    public final ExtendedFloatingActionButton createButton;

    @NonNull
    public final NoActionPlaceholderBinding placeholder;

    @NonNull
    public final ScannerBinding scanner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public CreateRoundManualFragmentBinding(DataBindingComponent _bindingComponent, View _root, TextView hintText, TextView countText, FloatingActionButton addButton, ExtendedFloatingActionButton createButton, NoActionPlaceholderBinding placeholder, ScannerBinding scanner, RecyclerView recyclerView, MaterialToolbar toolbar) {
        // The 7 is the number of observable local fields this binding can watch. It has to match
        // local field ids 0 to 6, which the subclass handles in onFieldChange.
        super((Object) _bindingComponent, _root, 7);
        this.hintText = hintText;
        this.countText = countText;
        this.addButton = addButton;
        this.createButton = createButton;
        this.placeholder = placeholder;
        this.scanner = scanner;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
