/*
 * Holds the receiver information layout's input fields, its three handover texts, its two buttons
 * and the nested app bar, overlay and progress bindings for ViewDataBinding. The constructor
 * assigns each final field once from its parameter; mViewModel is the only mutable member and
 * starts as null.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info.ParcelReceiverInfoViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

/**
 * Base for the receiver information screen: the receiver inputs, the handover status texts and the
 * submit buttons.
 */
public abstract class ParcelReceiverInfoBinding extends ViewDataBinding {

    /**
     * inputLayout and descriptionLayout share the TextInputLayout type, and handoverItemsStatus,
     * handoverItemsSubtext and handoverTitle share TextView, so a swapped argument compiles and
     * binds the wrong widget.
     */
    public final TextInputLayout inputLayout;
    public final AppBarBinding appBar;
    public final StyleAwareMaterialButton confirmButton;
    public final TextView handoverItemsStatus;
    public final TextView handoverItemsSubtext;
    public final LoadingOverlayBinding loadingOverlay;
    public final FailureParcelFlowProgressBinding progressIndicator;
    public final TextInputLayout descriptionLayout;
    /**
     * Typed as TextInputEditText, so its text is read from this field and not from a
     * TextInputLayout above.
     */
    public final TextInputEditText deliveryStatusInput;
    public final ExtendedFloatingActionButton submitButton;
    public final TextView handoverTitle;

    /**
     * Public and not final; any holder of the binding may set or replace it.
     */
    public ParcelReceiverInfoViewModel mViewModel;

    public ParcelReceiverInfoBinding(DataBindingComponent _bindingComponent, View _root,
            TextInputLayout inputLayout, AppBarBinding appBar, StyleAwareMaterialButton confirmButton,
            TextView handoverItemsStatus, TextView handoverItemsSubtext, LoadingOverlayBinding loadingOverlay,
            FailureParcelFlowProgressBinding progressIndicator, TextInputLayout descriptionLayout,
            TextInputEditText deliveryStatusInput, ExtendedFloatingActionButton submitButton,
            TextView handoverTitle) {
        // 13 is the local field count handed to ViewDataBinding; the (Object) cast selects its
        // Object-typed constructor.
        super((Object) _bindingComponent, _root, 13);
        this.inputLayout = inputLayout;
        this.appBar = appBar;
        this.confirmButton = confirmButton;
        this.handoverItemsStatus = handoverItemsStatus;
        this.handoverItemsSubtext = handoverItemsSubtext;
        this.loadingOverlay = loadingOverlay;
        this.progressIndicator = progressIndicator;
        this.descriptionLayout = descriptionLayout;
        this.deliveryStatusInput = deliveryStatusInput;
        this.submitButton = submitButton;
        this.handoverTitle = handoverTitle;
    }
}
