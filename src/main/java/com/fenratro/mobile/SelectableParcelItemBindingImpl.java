/*
 * Binds one selectable parcel item of a checklist to a card that holds four included label
 * bindings and a check box; all of these are filled from the item and its parcel item. setItem
 * stores the item, sets dirty bit 0x10 and requests a rebind. executeBindings then takes and
 * clears the dirty bits under the object lock, reads the item once and pushes the values into the
 * views. Bit 0x20 is set only by invalidateAll, and it also rewrites the fixed captions from
 * string resources. Lifecycle owner, invalidation and pending checks are forwarded to the four
 * included bindings.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class SelectableParcelItemBindingImpl extends SelectableParcelItemBinding {

    /**
     * Describes four layouts included inside the view at bindings slot 2: two view_label, one
     * view_label_with_checkmark and one view_clickable_label. They fill slots 3 to 6 of a
     * nine-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the two guide views are looked up by id, into slots 7 and 8, which completes the nine
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits guarded by synchronized(this); the flag mapping at the end of the class names
     * each bit. The field starts at zero, so nothing is pending until setItem or invalidateAll
     * sets a bit.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts _holder = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = _holder;
        _holder.setIncludes(2,
            new String[] {"view_label", "view_label_with_checkmark", "view_clickable_label", "view_label"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.view_label, R.layout.view_label_with_checkmark, R.layout.view_clickable_label, R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectable_item_start_guide, 7);
        sViewsWithIds.put(R.id.selectable_item_end_guide, 8);
    }

    public SelectableParcelItemBindingImpl(DataBindingComponent bindingComponent, View root, LabelWithCheckmarkBinding checkmarkLabel, MaterialCardView card, GridLayout guide, LabelBinding titleLabel, ClickableViewLabelBinding clickableLabel, MaterialCheckBox checkBox, LabelBinding subtitleLabel) {
        super(bindingComponent, root, checkmarkLabel, card, guide, titleLabel, clickableLabel, checkBox, subtitleLabel);
    }

    @Override
    public final void setItem(ChecklistItemUiModel.SelectableParcelItemUiModel item) {
        this.mItem = item;
        // The bit is set under the lock so it cannot be lost to an executeBindings that is
        // swapping the flags to zero at the same moment.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear happen in one locked step, so bits that setItem sets after this point
        // stay in mDirtyFlags and start the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChecklistItemUiModel.SelectableParcelItemUiModel item = this.mItem;
        java.lang.String itemSubtitleLabelQuantityLabel = null;
        java.lang.String itemParcelItemBarcode = null;
        boolean itemSelected = false;
        int itemEditIconRes = 0;
        java.lang.String itemSubtitleLabelValue = null;
        boolean itemSelectable = false;
        String itemPrimaryColor = null;
        boolean itemEditable = false;
        java.lang.String itemParcelItemType = null;
        ParcelItem itemParcelItem = null;
        boolean itemBarcodeScanned = false;

        // Mask 0x30 covers both the item bit and the invalidateAll bit, so a full invalidation
        // also rereads the item. For example, after invalidateAll the flags are 0x20, and 0x20 &
        // 0x30 is nonzero. With a null item every value keeps its default: null text, false
        // booleans and icon resource 0.
        if ((dirtyFlags & 0x30L) != 0) {

            if (item != null) {
                // read item.editIconRes
                itemEditIconRes = item.getEditIconRes();
                // read item.selectable
                itemSelectable = item.getSelectable();
                // read item.quantityLabel
                itemSubtitleLabelQuantityLabel = item.getQuantityLabel();
                // read item.parcelItem
                itemParcelItem = item.getParcelItem();
                // read item.barcodeScanned
                itemBarcodeScanned = item.getBarcodeScanned();
                // read item.editable
                itemEditable = item.getEditable();
                // read item.primaryColor
                itemPrimaryColor = item.getPrimaryColor();
                // read item.selected
                itemSelected = item.getSelected();
            }


            // Parcel fields are read only when the item supplied a parcel item; otherwise barcode,
            // type and name stay null.
            if (itemParcelItem != null) {
                // read item.parcelItem.barcode
                itemParcelItemBarcode = itemParcelItem.getBarcode();
                // read item.parcelItem.type
                itemParcelItemType = itemParcelItem.getType();
                // read item.parcelItem.name
                itemSubtitleLabelValue = itemParcelItem.getName();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Values cross over to the labels: the parcel name goes to titleLabel, the type to
            // subtitleLabel, the barcode to checkmarkLabel and the quantity label to
            // clickableLabel's subtitle.
            this.checkmarkLabel.setChecked(itemBarcodeScanned);
            this.checkmarkLabel.setValue(itemParcelItemBarcode);
            this.card.setClickable(itemSelectable);
            this.titleLabel.setValue(itemSubtitleLabelValue);
            this.clickableLabel.setImageResource(itemEditIconRes);
            this.clickableLabel.setVisible(itemEditable);
            this.clickableLabel.setSubtitle(itemSubtitleLabelQuantityLabel);
            // The selectable value drives both the card's clickability and whether the check box
            // is enabled, so the two stay in step.
            this.checkBox.setEnabled(itemSelectable);
            PrimaryColorAdaptersKt.applyButtonTint(this.checkBox, itemPrimaryColor);
            this.checkBox.setChecked(itemSelected);
            this.subtitleLabel.setValue(itemParcelItemType);
        }
        // Captions depend only on resources, so they are written only on a full invalidation.
        // After a plain setItem the flags are 0x10, and 0x10 & 0x20 is zero.
        if ((dirtyFlags & 0x20L) != 0) {

            this.checkmarkLabel.setLabel(getRoot().getResources().getString(R.string.barcode));
            this.titleLabel.setLabel(getRoot().getResources().getString(R.string.item_name));
            this.clickableLabel.setText(getRoot().getResources().getString(R.string.quantity));
            this.subtitleLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        // Flushes the included bindings so the values set above reach their views in this pass.
        executeBindingsOn(titleLabel);
        executeBindingsOn(checkmarkLabel);
        executeBindingsOn(clickableLabel);
        executeBindingsOn(subtitleLabel);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or if any of the four included bindings still
        // has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLabel.hasPendingBindings()) {
            return true;
        }
        if (checkmarkLabel.hasPendingBindings()) {
            return true;
        }
        if (clickableLabel.hasPendingBindings()) {
            return true;
        }
        if (subtitleLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        titleLabel.invalidateAll();
        checkmarkLabel.invalidateAll();
        clickableLabel.invalidateAll();
        subtitleLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to bits 0x1 to 0x8 for the included bindings in the flag
        // mapping. Only fieldId 0 sets a bit; any other id, or an unknown local field, returns
        // false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleLabel.setLifecycleOwner(owner);
        checkmarkLabel.setLifecycleOwner(owner);
        clickableLabel.setLifecycleOwner(owner);
        subtitleLabel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false and leaves the item unchanged.
        if (29 == variableId) {
            setItem((ChecklistItemUiModel.SelectableParcelItemUiModel) variable);
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): titleLabel
        flag 1 (0x2L): checkmarkLabel
        flag 2 (0x4L): clickableLabel
        flag 3 (0x8L): subtitleLabel
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
