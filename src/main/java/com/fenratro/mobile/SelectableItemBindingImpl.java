/*
 * Fills one selectable row from a SelectableUiModel: icon, label, tint and visibility of the
 * selected marker. setItem, directly or through setVariable(28), stores the model, sets bit 0x1
 * and requests a rebind; invalidateAll sets 0x2. executeBindings then pushes all four values
 * together, because either bit refreshes every view. No LiveData is observed, so changes inside
 * the model show only after setItem is called again.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel;

public class SelectableItemBindingImpl extends SelectableItemBinding  {

    public long mDirtyFlags = -1L;
    public final TextView labelView;
    public final ImageView selectedIcon;

    public SelectableItemBindingImpl(View view, DataBindingComponent component) {
        // Four slots: the root layout, the image, the label and the selected icon, with no
        // includes or id-only views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }
    private SelectableItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.selectedIcon = (ImageView) bindings[3];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x2 marks a full rebind
        synchronized(this) {
                // Both bits fall under the same 0x3 mask, so a full rebind and a new item do
                // identical work.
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
        // Routed through setItem so both entry points mark the flag and notify in the same way.
        if (28 == variableId) {
            setItem((SelectableUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(SelectableUiModel Item) {
        this.mUiModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
        SelectableUiModel item = mUiModel;
        String itemLabel = null;
        int itemIconRes = 0;
        String itemSelectedColor = null;
        boolean itemSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null item the views get a null label, icon 0, a null color and
                    // visibility false.
                    if (item != null) {
                        itemLabel = item.getLabel();
                        itemIconRes = item.getIconRes();
                        itemSelected = item.getSelected();
                        itemSelectedColor = item.getSelectedColor();
                    }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewAdaptersKt.setImageResourceIfNonZero(this.imageView, itemIconRes);
            TextViewAdaptersKt.setTextOrDash(this.labelView, itemLabel);
            PrimaryColorAdaptersKt.applyImageTint(this.selectedIcon, itemSelectedColor);
            ViewAdaptersKt.setVisible(this.selectedIcon, itemSelected);
        }
    }
}
