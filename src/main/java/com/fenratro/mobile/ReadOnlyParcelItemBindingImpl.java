/*
 * Binds a ParcelItemUiModel into a read-only card of four included label rows: barcode, item name,
 * quantity and type. Setting the item ORs a bit into mDirtyFlags and requests a rebind, and so
 * does any included label that reports a whole-object change. executeBindings takes and clears
 * those bits. It sets the fixed captions only on a full invalidate, and pushes item values when
 * the item changes or on a full invalidate. It then flushes each included label binding.
 * invalidateAll is the only place that sets the caption bit, so captions appear only after it has
 * run.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelItemUiModel;

public class ReadOnlyParcelItemBindingImpl extends ReadOnlyParcelItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the layout table for seven binding indices. Index 1 is the parent of four
        // view_label includes at indices 2 to 5, and the barrier at index 6 is found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_label", "view_label", "view_label", "view_label"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.view_label, R.layout.view_label,
                R.layout.view_label, R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_row_bottom_barrier, 6);
    }

    public ReadOnlyParcelItemBindingImpl(DataBindingComponent component, View view, LabelBinding firstLabel,
            LabelBinding secondLabel, LabelBinding thirdLabel, LabelBinding fourthLabel) {
        super(component, view, firstLabel, fourthLabel, secondLabel, thirdLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns 0x20 rather than ORing it, so it replaces any pending bits. Because
                // 0x20 also passes the 0x30 test in executeBindings, a full invalidate rebinds the
                // item values as well as the captions.
                mDirtyFlags = 0x20L;
        }
        // Each included label is invalidated too, so its own views are redrawn when
        // executeBindingsOn reaches it at the end of the pass.
        secondLabel.invalidateAll();
        firstLabel.invalidateAll();
        thirdLabel.invalidateAll();
        fourthLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the same lock the setters use, then checks each included
            // label, and returns true at the first one that is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondLabel.hasPendingBindings()) {
            return true;
        }
        if (firstLabel.hasPendingBindings()) {
            return true;
        }
        if (thirdLabel.hasPendingBindings()) {
            return true;
        }
        if (fourthLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 23 is the only id this binding accepts. Any other id returns false, so the caller
            // can tell that the variable does not belong here. A value of the wrong type for id 23
            // throws ClassCastException from the cast.
            if (23 == variableId) {
                setItem((ParcelItemUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setItem(ParcelItemUiModel Item) {
        // The field is stored before its bit is set, so a pass that sees 0x10 also reads the new
        // item. A null item is accepted, and the next pass then pushes null into all four values.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondLabel.setLifecycleOwner(lifecycleOwner);
        firstLabel.setLifecycleOwner(lifecycleOwner);
        thirdLabel.setLifecycleOwner(lifecycleOwner);
        fourthLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 each map to one included label; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemValue((LabelBinding) object, fieldId);
            case 1 :
                return onChangeFirstLabel((LabelBinding) object, fieldId);
            case 2 :
                return onChangeThirdLabel((LabelBinding) object, fieldId);
            case 3 :
                return onChangeFourthLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemValue(LabelBinding ItemValue, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; finer field ids are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstLabel(LabelBinding FirstLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdLabel(LabelBinding ThirdLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthLabel(LabelBinding FourthLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter that runs during this pass
            // therefore sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBarcode = null;
        java.lang.String itemResolvedQuantityText = null;
        ParcelItemUiModel item = mItem;
        java.lang.String itemType = null;
        java.lang.String itemName = null;

        // 0x30 is 0x10 (item set) or 0x20 (full invalidate). For example, flags of 0x10 re-read
        // the item but skip the captions, while flags of 0x20 do both.
        if ((dirtyFlags & 0x30L) != 0) {
                // With a null item the four strings stay null, and they are still pushed below,
                // which clears the values shown.
                if (item != null) {
                    // read item.barcode
                    itemBarcode = item.getBarcode();
                    // read item.name
                    itemName = item.getName();
                    // read item.type
                    itemType = item.getType();
                    // read item.resolvedQuantityText
                    itemResolvedQuantityText = item.getResolvedQuantityText();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Captions come from string resources and are reapplied only on a full invalidate.
            this.firstLabel.setLabel(getRoot().getResources().getString(R.string.barcode));
            this.secondLabel.setLabel(getRoot().getResources().getString(R.string.item_name));
            this.thirdLabel.setLabel(getRoot().getResources().getString(R.string.quantity));
            this.fourthLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.firstLabel.setValue(itemBarcode);
            this.secondLabel.setValue(itemName);
            this.thirdLabel.setValue(itemResolvedQuantityText);
            this.fourthLabel.setValue(itemType);
        }
        // Flushes each included label now, so its new caption and value are drawn in this same
        // pass.
        executeBindingsOn(secondLabel);
        executeBindingsOn(firstLabel);
        executeBindingsOn(thirdLabel);
        executeBindingsOn(fourthLabel);
    }
    // dirty flags: 0x1-0x8 included labels, 0x10 item, 0x20 constant labels
    public long mDirtyFlags;
}
