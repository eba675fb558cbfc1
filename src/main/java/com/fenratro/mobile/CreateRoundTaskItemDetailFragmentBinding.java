/*
 * Declares the task item detail screen's binding: typed references to its list and toolbar and the
 * current CreateRoundTaskItemDetailViewModel, which the implementing class sets and binds.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskItemDetailViewModel;

public abstract class CreateRoundTaskItemDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public CreateRoundTaskItemDetailViewModel mViewModel;

    public CreateRoundTaskItemDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView, MaterialToolbar toolbar) {
        // The 1 is the single observable source, the view model's mainLiveData, which the subclass
        // handles as local field 0.
        super((Object) _bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
