/*
 * Binds one rejected-product row. setRejectedProduct, called directly or through setVariable,
 * stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings later copies the
 * model's text, visibility and enabled states into the title, subtitle, icon and two buttons. The
 * dirty flags are the only state shared between those setters and the binding pass, and each
 * access to them is made under synchronized(this). invalidateAll sets bit 0x2 instead, and
 * executeBindings tests both bits with mask 0x3, so either bit rebinds every view.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.fenratro.core.model.Product;
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductUiModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class RejectedProductItemBindingImpl extends RejectedProductItemBinding  {

    /**
     * The barrier view is the only entry, at index 6, and the constructor takes no field for it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // dirty flag
    public long mDirtyFlags;

    public RejectedProductItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleView, ImageView icon, TextView subtitleView, MaterialButton acceptButton, MaterialButton rejectButton) {
        super(bindingComponent, root, titleView, icon, subtitleView, acceptButton, rejectButton);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 23 is the only id accepted here; any other id returns false so the caller
        // knows it was not handled.
        if (23 == variableId) {
            setRejectedProduct((RejectedProductUiModel.RejectedProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRejectedProduct(RejectedProductUiModel.RejectedProduct rejectedProduct) {
        // The model is stored before the flag is raised so that the rebind requested below reads
        // the new value.
        this.mRejectedProduct = rejectedProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This overwrites the flags rather than OR-ing into them; 0x2 still lies inside mask
            // 0x3, so the next pass rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never causes a rebind; only
        // the setter and invalidateAll do.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter running during this
        // pass raises a fresh bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rejectedProductTitle = null;
        String rejectedProductProductName = null;
        boolean rejectedProductAcceptEnabled = false;
        boolean rejectedProductRejectEnabled = false;
        boolean rejectedProductCompleted = false;
        Product rejectedProductProduct = null;
        RejectedProductUiModel.RejectedProduct rejectedProduct = this.mRejectedProduct;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every value keeps its default: both texts are cleared, the
                // icon is hidden, and both buttons are shown but disabled.
                if (rejectedProduct != null) {
                    // read rejectedProduct.acceptEnabled
                    rejectedProductAcceptEnabled = rejectedProduct.isPlusEnabled();
                    // read rejectedProduct.title
                    rejectedProductTitle = rejectedProduct.getAmountText();
                    // read rejectedProduct.product
                    rejectedProductProduct = rejectedProduct.getProduct();
                    // read rejectedProduct.rejectEnabled
                    rejectedProductRejectEnabled = rejectedProduct.isMinusEnabled();
                    // read rejectedProduct.completed
                    rejectedProductCompleted = rejectedProduct.isReasonSelectionRequired();
                }

                // A null product leaves the subtitle text null even when the model itself is set.
                if (rejectedProductProduct != null) {
                    // read rejectedProduct.product.name
                    rejectedProductProductName = rejectedProductProduct.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, rejectedProductTitle);
            // The icon uses isReasonSelectionRequired directly, and the buttons use its negation;
            // for example, true shows the icon and hides both buttons.
            ViewAdaptersKt.setVisible(this.icon, rejectedProductCompleted);
            TextViewBindingAdapter.setText(this.subtitleView, rejectedProductProductName);
            // the buttons are only shown while the product is not completed
            ViewAdaptersKt.setVisible(this.acceptButton, !rejectedProductCompleted);
            // Accept follows isPlusEnabled and reject follows isMinusEnabled, independent of
            // whether the buttons are visible.
            this.acceptButton.setEnabled(rejectedProductAcceptEnabled);
            ViewAdaptersKt.setVisible(this.rejectButton, !rejectedProductCompleted);
            this.rejectButton.setEnabled(rejectedProductRejectEnabled);
        }
    }
}
