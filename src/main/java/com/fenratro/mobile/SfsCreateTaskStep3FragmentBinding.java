/*
 * Abstract base holding the views of the fragment_sfs_create_task_step_3 layout as final public
 * fields, plus the SfsCreateTaskStep3ViewModel it is bound to. The constructor only stores the
 * views it receives and reserves one observed local field in ViewDataBinding. inflate is the entry
 * point that builds the binding from that layout with the default DataBindingComponent.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep3ViewModel;

public abstract class SfsCreateTaskStep3FragmentBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static initializer, so it is not a compile-time constant.
     */
    public static final int ZERO;
    public final AppBarLayout appBar;
    public final ExtendedFloatingActionButton saveButton;
    public final TextView titleText;
    /**
     * The single ConstraintLayout field; the other fields are text views, edit texts, the app bar,
     * button and toolbar.
     */
    public final ConstraintLayout detailsLayout;
    /**
     * There are eight EditText fields but only five label TextViews; the sixth to eighth edit
     * texts have no label field here.
     */
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final EditText thirdEditText;
    public final TextView firstLabelText;
    public final TextView secondLabelText;
    public final TextView thirdLabelText;
    public final EditText fourthEditText;
    public final TextView fourthLabelText;
    public final EditText fifthEditText;
    public final TextView fifthLabelText;
    public final EditText sixthEditText;
    public final EditText seventhEditText;
    public final EditText eighthEditText;
    public final MaterialToolbar toolbar;
    /**
     * Two TextViews sit outside the numbered label set, one for a title and one for error text.
     */
    public final TextView uiCreateTaskTitle;
    public final TextView uiErrorText;
    /**
     * Not final, so it can be replaced after construction; null until set.
     */
    public SfsCreateTaskStep3ViewModel mViewModel;

    static {
        ZERO = 0;
    }

    /**
     * Stores each view in parameter order without null checks; callers must pass the views in
     * exactly this order, since several share a type and a swap would still compile.
     */
    public SfsCreateTaskStep3FragmentBinding(DataBindingComponent _bindingComponent, View _root,
                                                AppBarLayout appBar,
                                                ExtendedFloatingActionButton saveButton,
                                                TextView titleText,
                                                ConstraintLayout detailsLayout,
                                                EditText firstEditText, EditText secondEditText,
                                                EditText thirdEditText, TextView firstLabelText,
                                                TextView secondLabelText, TextView thirdLabelText,
                                                EditText fourthEditText, TextView fourthLabelText,
                                                EditText fifthEditText, TextView fifthLabelText,
                                                EditText sixthEditText, EditText seventhEditText,
                                                EditText eighthEditText,
                                                MaterialToolbar toolbar, TextView uiCreateTaskTitle,
                                                TextView uiErrorText) {
        // The count 1 reserves one observed local field, slot 0, in ViewDataBinding.
        super((Object) _bindingComponent, _root, 1);
        this.appBar = appBar;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.firstLabelText = firstLabelText;
        this.secondLabelText = secondLabelText;
        this.thirdLabelText = thirdLabelText;
        this.fourthEditText = fourthEditText;
        this.fourthLabelText = fourthLabelText;
        this.fifthEditText = fifthEditText;
        this.fifthLabelText = fifthLabelText;
        this.sixthEditText = sixthEditText;
        this.seventhEditText = seventhEditText;
        this.eighthEditText = eighthEditText;
        this.toolbar = toolbar;
        this.uiCreateTaskTitle = uiCreateTaskTitle;
        this.uiErrorText = uiErrorText;
    }

    /**
     * attachToRoot has its LayoutInflater meaning; the component comes from
     * DataBindingUtil.getDefaultComponent().
     */
    public static SfsCreateTaskStep3FragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SfsCreateTaskStep3FragmentBinding>inflateInternal(inflater, R.layout.fragment_sfs_create_task_step_3, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
