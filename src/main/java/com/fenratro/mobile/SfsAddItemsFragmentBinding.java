/*
 * Base binding for the add-items screen: the app bar, extended FAB, recycler view, toolbar and two
 * text views from fragment_sfs_add_items, plus the bindable SfsAddItemsViewModel. The 1 passed to
 * super reserves one observed-field slot, which the implementation fills with the view model's
 * LiveData. inflate creates the concrete binding through the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.sfs.tasks.items.SfsAddItemsViewModel;

public abstract class SfsAddItemsFragmentBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ExtendedFloatingActionButton fab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Set through setVariable; it may be null, and the bound views then get null color values.
     */
    @Bindable
    public SfsAddItemsViewModel mViewModel;

    static {
        ZERO = 0;
    }

    public SfsAddItemsFragmentBinding(DataBindingComponent _bindingComponent, View _root,
                                         AppBarLayout appBar, ExtendedFloatingActionButton fab,
                                         RecyclerView recyclerView, MaterialToolbar toolbar,
                                         TextView firstTextView, TextView secondTextView) {
        super((Object) _bindingComponent, _root, 1);
        this.appBar = appBar;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * attachToRoot decides whether the inflated screen is added to root.
     */
    public static SfsAddItemsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SfsAddItemsFragmentBinding>inflateInternal(inflater, R.layout.fragment_sfs_add_items, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
