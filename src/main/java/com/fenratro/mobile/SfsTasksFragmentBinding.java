/*
 * Declares the view fields and view-model slot for the tasks list screen, which
 * SfsTasksFragmentBindingImpl fills in and binds. The constructor only stores the views it is
 * given. inflate builds the fragment_sfs_tasks layout through ViewDataBinding.inflateInternal with
 * the default binding component and returns the binding that call creates. The view fields are
 * final and set once, so every view the subclass updates must be passed in here.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.sfs.tasks.SfsTasksViewModel;

public abstract class SfsTasksFragmentBinding extends ViewDataBinding {
    public static final int rootIndex;
    /**
     * Not final because setVariable replaces it; executeBindings reads it to fetch the
     * selected-hubs LiveData.
     */
    public SfsTasksViewModel mViewModel;
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton btnAddNewTask;
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    public final androidx.constraintlayout.widget.ConstraintLayout clSearch;
    public final android.widget.ImageView clearButton;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddNewTask;
    /**
     * Binding of the included loading layout rather than a plain view; its invalidation, lifecycle
     * owner and pending work are forwarded through this binding.
     */
    public final LoadingBinding loadingLayout;
    public final androidx.recyclerview.widget.RecyclerView rvTasks;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.widget.EditText toolbarSearch;
    public final android.widget.TextView txtNoTasks;

    static {
        rootIndex = 0;
    }

    public SfsTasksFragmentBinding(
        DataBindingComponent _bindingComponent,
        View _root,
        AppBarLayout appBarLayout,
        ExtendedFloatingActionButton btnAddNewTask,
        ConstraintLayout clContent,
        ConstraintLayout clSearch,
        ImageView clearButton,
        FloatingActionButton fabAddNewTask,
        LoadingBinding loadingLayout,
        RecyclerView rvTasks,
        MaterialToolbar toolbar,
        EditText toolbarSearch,
        TextView txtNoTasks
    ) {
        // The 2 reserves two observable slots in the base class, matching the local field ids 0
        // (loading binding) and 1 (selected-hubs LiveData) handled in the subclass's
        // onFieldChange.
        super((Object) _bindingComponent, _root, 2);
        this.appBarLayout = appBarLayout;
        this.btnAddNewTask = btnAddNewTask;
        this.clContent = clContent;
        this.clSearch = clSearch;
        this.clearButton = clearButton;
        this.fabAddNewTask = fabAddNewTask;
        this.loadingLayout = loadingLayout;
        this.rvTasks = rvTasks;
        this.toolbar = toolbar;
        this.toolbarSearch = toolbarSearch;
        this.txtNoTasks = txtNoTasks;
    }

    public static SfsTasksFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this entry point takes no caller-supplied
        // component.
        return ViewDataBinding.<SfsTasksFragmentBinding>inflateInternal(inflater, R.layout.fragment_sfs_tasks, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
