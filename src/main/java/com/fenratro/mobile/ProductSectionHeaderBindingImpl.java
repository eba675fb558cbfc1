/*
 * Puts a section header's label text into the single text view that is the layout's root.
 * setSectionHeader sets bit 0x1 and invalidateAll sets bit 0x2, each followed by a rebind request.
 * executeBindings takes and clears the bits under the lock and, when either is set, writes the
 * label, or null when no header is set.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.ReturnedProductUiModel;

public class ProductSectionHeaderBindingImpl extends ProductSectionHeaderBinding  {

    public final TextView mboundView0;

    public ProductSectionHeaderBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Only one slot is needed: the root itself is the text view, so index 0 is cast to
        // TextView.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ProductSectionHeaderBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Zero local fields, because nothing observable is read.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setSectionHeader((ReturnedProductUiModel.SectionHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSectionHeader(ReturnedProductUiModel.SectionHeader SectionHeader) {
        this.mSectionHeader = SectionHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises property id 23 so anything observing this binding hears of the change.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionHeaderTitle = null;
        ReturnedProductUiModel.SectionHeader sectionHeader = mSectionHeader;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the text is written even
        // if the header is still null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (sectionHeader != null) {
                    // read sectionHeader.title
                    sectionHeaderTitle = sectionHeader.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, sectionHeaderTitle);
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 in the constructor's invalidateAll call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
