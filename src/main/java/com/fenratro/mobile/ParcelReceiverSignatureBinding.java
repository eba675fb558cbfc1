/*
 * Holds the view references for a receiver signature screen: an app bar, a signature pad, an image
 * view, a title, a submit button, and included bindings for customer concern, loading overlay and
 * progress stepper. The constructor only stores the views handed to it and leaves mViewModel
 * unassigned. The class is abstract, so any binding logic that reads mViewModel and updates these
 * views must come from a subclass.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.ParcelReceiverSignatureViewModel;

public abstract class ParcelReceiverSignatureBinding extends ViewDataBinding {

    public final AppBarBinding appBar;
    public final ImageView signatureView;
    public final ExtendedFloatingActionButton submitButton;
    /**
     * Included layouts are held as their own bindings, and those bindings own their inner views.
     */
    public final CustomerConcernBinding customerConcern;
    public final TextView titleText;
    public final LoadingOverlayBinding loadingOverlay;
    public final FailureParcelFlowProgressBinding progressIndicator;
    public final SignaturePad signaturePad;
    /**
     * The constructor does not assign this field, so it stays null until something sets it.
     */
    public ParcelReceiverSignatureViewModel mViewModel;

    public ParcelReceiverSignatureBinding(final DataBindingComponent bindingComponent, final View root,
                                          final AppBarBinding appBar, final ImageView signatureView,
                                          final ExtendedFloatingActionButton submitButton, final CustomerConcernBinding customerConcern,
                                          final TextView titleText, final LoadingOverlayBinding loadingOverlay,
                                          final FailureParcelFlowProgressBinding progressIndicator,
                                          final SignaturePad signaturePad) {
        // The third argument tells the base class how many observable slots to reserve for later
        // LiveData registrations.
        super((Object) bindingComponent, root, 10);
        this.appBar = appBar;
        this.signatureView = signatureView;
        this.submitButton = submitButton;
        this.customerConcern = customerConcern;
        this.titleText = titleText;
        this.loadingOverlay = loadingOverlay;
        this.progressIndicator = progressIndicator;
        this.signaturePad = signaturePad;
    }
}
