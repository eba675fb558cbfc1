/*
 * Holds typed references to the dispatcher signature layout's views, including the signature pad,
 * and to its nested label and overlay bindings, on top of androidx ViewDataBinding. The class only
 * stores what its constructor receives, so a subclass supplies the root view, each child reference
 * and the binding behaviour. Callers reach views through the public final fields instead of
 * looking them up, and mViewModel stays null until something assigns it.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.fenratro.mobile.feature.rounds.signature.dispatchers.sign.DispatcherSignatureViewModel;

/**
 * Base for the dispatcher signature screen: the round summary labels, the signature pad and the
 * upload overlay.
 */
public abstract class DispatcherSignatureBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ExtendedFloatingActionButton floatingButton;
    public final LabelBinding damagedItems;
    public final TextView description;
    public final LoadingOverlayBinding loadingOverlay;
    public final LabelBinding preparedItems;
    public final Space spaceView;
    public final LabelBinding rejectedItems;
    public final TextView titleView;
    public final SignaturePad signaturePad;
    public final MaterialToolbar toolbar;
    public final LabelBinding unpreparedItems;

    /**
     * Public and not final, so any holder of the binding can replace the view model at any time.
     */
    public DispatcherSignatureViewModel mViewModel;

    /**
     * Four parameters share the LabelBinding type (damaged, prepared, rejected, unprepared), so a
     * call that swaps two of them still compiles and fills the wrong label; callers must follow
     * this exact order.
     */
    public DispatcherSignatureBinding(DataBindingComponent _bindingComponent, View _root,
            AppBarLayout appBarLayout, ExtendedFloatingActionButton floatingButton, LabelBinding damagedItems,
            TextView description, LoadingOverlayBinding loadingOverlay, LabelBinding preparedItems,
            Space spaceView, LabelBinding rejectedItems, TextView titleView, SignaturePad signaturePad,
            MaterialToolbar toolbar, LabelBinding unpreparedItems) {
        // The (Object) cast selects ViewDataBinding's Object-typed constructor; 13 is the local
        // field count, which sets how many observed values the binding keeps listener slots for.
        super((Object) _bindingComponent, _root, 13);
        this.appBarLayout = appBarLayout;
        this.floatingButton = floatingButton;
        this.damagedItems = damagedItems;
        this.description = description;
        this.loadingOverlay = loadingOverlay;
        this.preparedItems = preparedItems;
        this.spaceView = spaceView;
        this.rejectedItems = rejectedItems;
        this.titleView = titleView;
        this.signaturePad = signaturePad;
        this.toolbar = toolbar;
        this.unpreparedItems = unpreparedItems;
    }
}
