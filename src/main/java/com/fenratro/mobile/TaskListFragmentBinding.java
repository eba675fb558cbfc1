/*
 * Holds the task list layout's search field, four filter buttons, list, placeholder and loading
 * overlay for ViewDataBinding. The constructor stores each reference exactly once, since the
 * fields are final, and mViewModel stays null until a caller assigns it.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.fenratro.mobile.feature.collectionpointmanager.TaskListViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

/**
 * Base for the task list screen: the search field, the filter buttons, the list and its
 * placeholder.
 */
public abstract class TaskListFragmentBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    /**
     * clearFilterButton, clientInformationOption, filterButton and taskIdOption share the
     * StyleAwareMaterialButton type, so swapped arguments compile and wire a control to the wrong
     * field.
     */
    public final StyleAwareMaterialButton clearFilterButton;
    public final StyleAwareMaterialButton clientInformationOption;
    public final NoActionPlaceholderBinding placeholder;
    public final StyleAwareMaterialButton filterButton;
    public final TextInputEditText searchEditText;
    /**
     * A nested binding, so the overlay's own views are reached through this field's members.
     */
    public final LoadingOverlayBinding loadingOverlay;
    public final StyleAwareMaterialButton taskIdOption;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Public and not final; any holder of the binding can set or replace it.
     */
    public TaskListViewModel mViewModel;

    public TaskListFragmentBinding(DataBindingComponent _bindingComponent, View _root,
            AppBarLayout appBarLayout, StyleAwareMaterialButton clearFilterButton,
            StyleAwareMaterialButton clientInformationOption, NoActionPlaceholderBinding placeholder,
            StyleAwareMaterialButton filterButton, TextInputEditText searchEditText,
            LoadingOverlayBinding loadingOverlay, StyleAwareMaterialButton taskIdOption,
            RecyclerView recyclerView, MaterialToolbar toolbar) {
        // 7 is the local field count passed to ViewDataBinding; the (Object) cast selects its
        // Object-typed constructor.
        super((Object) _bindingComponent, _root, 7);
        this.appBarLayout = appBarLayout;
        this.clearFilterButton = clearFilterButton;
        this.clientInformationOption = clientInformationOption;
        this.placeholder = placeholder;
        this.filterButton = filterButton;
        this.searchEditText = searchEditText;
        this.loadingOverlay = loadingOverlay;
        this.taskIdOption = taskIdOption;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
