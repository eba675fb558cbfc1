/*
 * Abstract base holding the views of the fragment_sfs_create_task_step_2 layout as final public
 * fields, plus the SfsCreateTaskStep2ViewModel it is bound to. The constructor stores the given
 * views and has ViewDataBinding reserve one observed local field; inflate builds the binding from
 * the layout with the default DataBindingComponent.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep2ViewModel;

public abstract class SfsCreateTaskStep2FragmentBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static initializer rather than in its declaration, so it is not a
     * compile-time constant.
     */
    public static final int ZERO;
    public final AppBarLayout appBar;
    public final ExtendedFloatingActionButton saveButton;
    public final TextView titleText;
    public final ImageButton leftArrowButton;
    public final LinearLayout buttonsLayout;
    public final ImageButton rightArrowButton;
    /**
     * Of the two RecyclerViews, only secondRecyclerView is passed by the Impl to an insetter call.
     */
    public final RecyclerView daysRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final MaterialToolbar toolbar;
    public final TextView firstLabelText;
    public final TextView secondLabelText;
    /**
     * Replaced by the Impl's setVariable and read once per executeBindings pass; null until set.
     */
    public SfsCreateTaskStep2ViewModel mViewModel;

    static {
        ZERO = 0;
    }

    public SfsCreateTaskStep2FragmentBinding(DataBindingComponent _bindingComponent, View _root,
                                                AppBarLayout appBar,
                                                ExtendedFloatingActionButton saveButton,
                                                TextView titleText, ImageButton leftArrowButton,
                                                LinearLayout buttonsLayout,
                                                ImageButton rightArrowButton,
                                                RecyclerView daysRecyclerView,
                                                RecyclerView secondRecyclerView,
                                                MaterialToolbar toolbar, TextView firstLabelText,
                                                TextView secondLabelText) {
        // The count 1 gives the one slot, id 0, that the Impl registers its LiveData in.
        super((Object) _bindingComponent, _root, 1);
        this.appBar = appBar;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.leftArrowButton = leftArrowButton;
        this.buttonsLayout = buttonsLayout;
        this.rightArrowButton = rightArrowButton;
        this.daysRecyclerView = daysRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.toolbar = toolbar;
        this.firstLabelText = firstLabelText;
        this.secondLabelText = secondLabelText;
    }

    /**
     * attachToRoot has its LayoutInflater meaning; the component is DataBindingUtil's default.
     */
    public static SfsCreateTaskStep2FragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SfsCreateTaskStep2FragmentBinding>inflateInternal(inflater, R.layout.fragment_sfs_create_task_step_2, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
