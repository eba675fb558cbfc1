/*
 * Declares the views of the force-PIN reason dialog (a secondary and a primary button, a scroll
 * view and the reason list) together with two bound values, an enabled flag and a reason string.
 * The concrete binding supplies the setters for both values.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class ForcePinReasonDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final StyleAwareMaterialButton secondaryButton;
    public final ExtendedFloatingActionButton primaryButton;
    public final NestedScrollView scrollView;
    public final RecyclerView reasonList;
    public Boolean mEnabledFlag;
    public String mReason;

    public ForcePinReasonDialogBinding(DataBindingComponent _bindingComponent, View _root
        , StyleAwareMaterialButton secondaryButton
        , ExtendedFloatingActionButton primaryButton
        , NestedScrollView scrollView
        , RecyclerView reasonList
    ) {
        // A local field count of 0 means neither value is observed; only their setters mark the
        // binding dirty.
        super((Object) _bindingComponent, _root, 0);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.reasonList = reasonList;
    }
    public abstract void setEnabledFlag(Boolean EnabledFlag);

    public abstract void setReason(String Reason);
}
