/*
 * Shows one ConcernItem. With no concern it shows a primary-colored button. Once a concern exists
 * it shows the icon and the top label with the concern text. The bottom label always gets the item
 * name. setConcernItem, onFieldChange and invalidateAll set bits in mDirtyFlags: 0x1 bottomLabel,
 * 0x2 topLabel, 0x4 the item, 0x8 full invalidation. executeBindings clears the bits, updates the
 * views and labels, then runs the labels' own pending bindings.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist.ConcernsItemListViewModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public class ConcernItemBindingImpl extends ConcernItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Describes a 7-slot layout: two view_label includes inside slot 1 at slots 4 and 5, and
        // the barrier at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"view_label", "view_label"}
            , new int[] {4, 5}
            , new int[] {com.fenratro.mobile.R.layout.view_label, com.fenratro.mobile.R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 6);
    }

    // we use the dirty flag to track updates on each binding (setVariableX method) and update the UI in executeBindings() method (which is called automatically if any of binded values is updated).
    public long mDirtyFlags;

    public ConcernItemBindingImpl(DataBindingComponent bindingComponent, View root, StyleAwareMaterialButton button, ImageView icon, LabelBinding topLabel, LabelBinding bottomLabel) {
        // Receives views that are already resolved. The flags stay zero until invalidateAll or
        // setConcernItem sets a bit.
        super(bindingComponent, root, button, icon, topLabel, bottomLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 covers both the item block (mask 0xc) and the label captions. The nested
                // labels are invalidated too, so their own bindings rerun.
                mDirtyFlags = 0x8L;
        }
        bottomLabel.invalidateAll();
        topLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomLabel.hasPendingBindings()) {
            return true;
        }
        if (topLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 goes through setConcernItem, so setting the item directly or by id takes the same
        // path for the dirty bit and the notification. Other ids return false.
        if (23 == variableId) {
            setConcernItem((ConcernsItemListViewModel.ConcernItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setConcernItem(ConcernsItemListViewModel.ConcernItem ConcernItem) {
        this.mConcernItem = ConcernItem;
        synchronized(this) {
            // Bit 0x4 reruns the item block only. The label captions need 0x8, so a new item does
            // not reload them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomLabel.setLifecycleOwner(lifecycleOwner);
        topLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // bottomLabel
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // topLabel
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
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
        String concernItemConcern = null;
        String concernItemPrimaryColor = null;
        ConcernsItemListViewModel.ConcernItem concernItem = mConcernItem;
        boolean concernItemHasConcern = false;
        String concernItemItemName = null;
        boolean concernItemHasConcern1 = false;

        // Runs when the item changed (0x4) or on full invalidation (0x8). A null item leaves
        // hasConcern false, so the button shows, the icon and top label hide, and the color and
        // both label values are null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (concernItem != null) {
                    concernItemHasConcern = concernItem.getHasConcern();
                    concernItemItemName = concernItem.getItemName();
                    concernItemConcern = concernItem.getConcern();
                    concernItemPrimaryColor = concernItem.getPrimaryColor();
                }

                concernItemHasConcern1 = !concernItemHasConcern;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // the button shows while there is no concern; icon and concern label show once there is one
            PrimaryColorAdaptersKt.applyPrimary(this.button, concernItemPrimaryColor);
            ViewAdaptersKt.setVisible(this.button, concernItemHasConcern1);
            ViewAdaptersKt.setVisible(this.icon, concernItemHasConcern);
            ViewAdaptersKt.setVisible(this.topLabel.getRoot(), concernItemHasConcern);
            this.topLabel.setValue(concernItemConcern);
            this.bottomLabel.setValue(concernItemItemName);
        }
        // The captions come from string resources and are set only on full invalidation, because
        // they never depend on the item.
        if ((dirtyFlags & 0x8L) != 0) {
            this.topLabel.setLabel(getRoot().getResources().getString(R.string.concern));
            this.bottomLabel.setLabel(getRoot().getResources().getString(R.string.item_name));
        }
        // Applies the values just pushed into both labels in this same pass, rather than waiting
        // for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(bottomLabel);
        ViewDataBinding.executeBindingsOn(topLabel);
    }
}
