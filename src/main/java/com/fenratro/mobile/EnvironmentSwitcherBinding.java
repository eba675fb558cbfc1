/*
 * Holds the environment switcher's RecyclerView and toolbar for the concrete binding; the super
 * call passes a local field count of 0, so nothing is observed.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class EnvironmentSwitcherBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public EnvironmentSwitcherBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView
        , MaterialToolbar toolbar
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
