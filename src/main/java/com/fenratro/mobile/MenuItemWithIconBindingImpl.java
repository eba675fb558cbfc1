/*
 * Binds a single TextView, which is also the layout root, to a menu item model. The label text and
 * a left drawable both come from resource ids read off the model. setMenuItem records the model
 * and sets a dirty bit, and executeBindings reads both ids and applies them together.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.driver.mission.menu.RoundMenuViewModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;

public class MenuItemWithIconBindingImpl extends MenuItemWithIconBinding {

    public final TextView label;

    public MenuItemWithIconBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Only one view is mapped, and index 0 is both the root and the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private MenuItemWithIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone. The 0x3 masks below include it, so the first pass applies
                // the model's ids, or zeros if no model is set.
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
        // Id 23 is the only variable, and other ids return false.
        if (23 == variableId) {
            setMenuItem((RoundMenuViewModel.MenuUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMenuItem(RoundMenuViewModel.MenuUiModel MenuItem) {
        this.mMenuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoundMenuViewModel.MenuUiModel menuItem = mMenuItem;
        // Both ids default to 0, so a null model passes 0 for both ids to the adapters.
        int menuItemLabelRes = 0;
        int menuItemIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (menuItem != null) {
                    // read menuItem.labelRes
                    menuItemLabelRes = menuItem.getLabelRes();
                    // read menuItem.iconRes
                    menuItemIconRes = menuItem.getIconRes();
                }
        }
        // Uses the same mask as the read above. For example, after setMenuItem the flags are 0x1,
        // and 0x1 & 0x3 is nonzero, so the icon and label are reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewAdaptersKt.setLeftDrawable(this.label, menuItemIconRes);
            TextViewAdaptersKt.setTextRes(this.label, menuItemLabelRes);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll reduces it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
