/*
 * Declares the views of the tasks-by-id screen and a slot for its view model, and leaves the
 * binding logic to a subclass.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.roundstep.tasksbyid.TasksByIdViewModel;

public abstract class TasksByIdBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The subclass sets this from setVariable and reads it once per binding pass.
     */
    public TasksByIdViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public TasksByIdBinding(DataBindingComponent _bindingComponent, View _root,
                               AppBarLayout appBarLayout, RecyclerView recyclerView, MaterialToolbar toolbar) {
        // The 1 is the number of observable local fields. It matches the single LiveData slot 0
        // that the subclass registers.
        super((Object) _bindingComponent, _root, 1);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
