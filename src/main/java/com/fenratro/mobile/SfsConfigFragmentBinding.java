/*
 * Base binding for the configuration screen in fragment_sfs_configuration. It holds the app bar,
 * toolbar and FAB, two dropdowns, three text input layouts with an edit field, two containers, two
 * images and five text views, plus the bindable SfsConfigurationViewModel. The 1 passed to super
 * reserves one observed-field slot for the subclass. inflate builds the concrete binding through
 * the default binding component, so callers depend only on this type.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.sfs.configuration.SfsConfigurationViewModel;

public abstract class SfsConfigFragmentBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AutoCompleteTextView firstDropdown;
    @NonNull
    public final AutoCompleteTextView secondDropdown;
    @NonNull
    public final ExtendedFloatingActionButton fab;
    @NonNull
    public final ConstraintLayout firstContainer;
    @NonNull
    public final ConstraintLayout secondContainer;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final TextInputLayout thirdInputLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;

    /**
     * Set by the subclass through setVariable; it may be null until a view model is assigned.
     */
    @Bindable
    public SfsConfigurationViewModel mViewModel;

    static {
        ZERO = 0;
    }

    /**
     * The views are assigned to their fields strictly by position. Several parameters share a
     * type, two dropdowns, three input layouts and five text views, so swapping two of them still
     * compiles but binds the wrong views.
     */
    public SfsConfigFragmentBinding(DataBindingComponent _bindingComponent, View _root,
                                       AppBarLayout appBar, AutoCompleteTextView firstDropdown,
                                       AutoCompleteTextView secondDropdown,
                                       ExtendedFloatingActionButton fab, ConstraintLayout firstContainer,
                                       ConstraintLayout secondContainer, TextInputEditText inputEdit,
                                       ImageView firstImage, ImageView secondImage,
                                       TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
                                       TextInputLayout thirdInputLayout, MaterialToolbar toolbar,
                                       TextView firstText, TextView secondText, TextView thirdText,
                                       TextView fourthText, TextView fifthText) {
        // One observed-field slot is reserved for the subclass to register a LiveData or other
        // observable.
        super((Object) _bindingComponent, _root, 1);
        this.appBar = appBar;
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
        this.fab = fab;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.inputEdit = inputEdit;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * attachToRoot decides whether the inflated screen is added to root. With false, root only
     * supplies layout parameters.
     */
    public static SfsConfigFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SfsConfigFragmentBinding>inflateInternal(inflater, R.layout.fragment_sfs_configuration, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
