/*
 * Declares the typed view references and the view model field for the item-type selection screen
 * of assignable tasks, leaving all binding logic to subclasses.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.preparation.assign.type.SelectItemTypeForAssignableTaskViewModel;

/**
 * Holds references only; a subclass passes in the views that its layout mapping found.
 */
public abstract class SelectItemTypeForAssignableTaskFragmentBinding extends ViewDataBinding {

    public final FlexboxLayout flexboxLayout;

    public final TextView titleView;

    public final ExtendedFloatingActionButton confirmButton;

    /**
     * The included layouts are held as their binding objects, not as plain views.
     */
    public final LoadingOverlayBinding loadingOverlay;

    public final TextView orderVerificationDescription;

    public final RoundStepDetailItemBinding roundStepDetail;

    public final MaterialToolbar toolbar;

    public final RecyclerView typesRecyclerView;

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public SelectItemTypeForAssignableTaskViewModel mViewModel;

    public SelectItemTypeForAssignableTaskFragmentBinding(final DataBindingComponent _bindingComponent, final View _root, final FlexboxLayout flexboxLayout, final TextView titleView, final ExtendedFloatingActionButton confirmButton, final LoadingOverlayBinding loadingOverlay, final TextView orderVerificationDescription, final RoundStepDetailItemBinding roundStepDetail, final MaterialToolbar toolbar, final RecyclerView typesRecyclerView) {
        // 7 is the number of observable field slots the base class reserves for change listeners.
        super((Object) _bindingComponent, _root, 7);
        this.flexboxLayout = flexboxLayout;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.loadingOverlay = loadingOverlay;
        this.orderVerificationDescription = orderVerificationDescription;
        this.roundStepDetail = roundStepDetail;
        this.toolbar = toolbar;
        this.typesRecyclerView = typesRecyclerView;
    }
}
