/*
 * Binds one parcel item row of the round preparation list. A ParcelItemRecyclerItem set through
 * setItem or setVariable is unwrapped to its ParcelItemUiModel and ParcelItem. executeBindings
 * then writes their values into the row's text views, visibility, padding and eight included label
 * and status-chip bindings. All coordination runs through the mDirtyFlags bit set: setItem,
 * invalidateAll and onFieldChange raise bits under the object lock, and executeBindings snapshots
 * and clears them. The constructor maps the 21-slot view array, registers the included bindings
 * and calls invalidateAll, so the first pass writes both the fixed captions and the item values,
 * and each pass ends by running every child binding.
 */
package com.fenratro.mobile;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel;
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class RoundPreparationItemBindingImpl extends RoundPreparationItemBinding {

    /**
     * Tells mapBindings which view_label and view_status_chip layouts sit inside which parent
     * views, so their child bindings land in the right slots of the 21-entry array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expression to array slots 15–20; slot 20 becomes the
     * remove-item MaterialButton in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1–0x80 one per included child binding, 0x100 a new item, 0x200 a full
     * invalidation. It starts as -1 (every bit), but the constructor's invalidateAll replaces that
     * with 0x200.
     */
    public long mDirtyFlags = -1L;
    /**
     * The ConstraintLayout from slot 1, which hosts both status chips; its resources supply the
     * padding dimension and its bottom padding follows canRemoveItem.
     */
    public final ConstraintLayout mboundView7;

    static {
        // 21 is the bindings array size: slots 0–6 are layout views, 7–14 included bindings and
        // 15–20 id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Slot 1 holds two view_status_chip includes, stored at slots 7 and 8.
        sIncludes.setIncludes(1,
                new String[] {"view_status_chip", "view_status_chip"},
                new int[] {7, 8},
                new int[] { com.fenratro.mobile.R.layout.view_status_chip, com.fenratro.mobile.R.layout.view_status_chip});
        // Slot 5, the GridLayout, holds six view_label includes at slots 9–14.
        sIncludes.setIncludes(5,
                new String[] {"view_label", "view_label", "view_label", "view_label", "view_label", "view_label"},
                new int[] {9, 10, 11, 12, 13, 14},
                new int[] { com.fenratro.mobile.R.layout.view_label, com.fenratro.mobile.R.layout.view_label, com.fenratro.mobile.R.layout.view_label, com.fenratro.mobile.R.layout.view_label, com.fenratro.mobile.R.layout.view_label, com.fenratro.mobile.R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenratro.mobile.R.id.guide_start, 15);
        sViewsWithIds.put(com.fenratro.mobile.R.id.guide_end, 16);
        sViewsWithIds.put(com.fenratro.mobile.R.id.status_barrier, 17);
        sViewsWithIds.put(com.fenratro.mobile.R.id.divider, 18);
        sViewsWithIds.put(com.fenratro.mobile.R.id.remove_item_divider, 19);
        sViewsWithIds.put(com.fenratro.mobile.R.id.btn_remove_item, 20);
    }

    public RoundPreparationItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree under root once and fills the array that the private
        // constructor unpacks by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RoundPreparationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the static tables. For example, slot 7 is the primary status chip,
        // slot 8 the secondary one and slot 0 the card root.
        super(bindingComponent, root
                , (LabelBinding) bindings[10]
                , (MaterialButton) bindings[20]
                , (LabelBinding) bindings[14]
                , (ViewStatusChipBinding) bindings[7]
                , (ImageView) bindings[4]
                , (GridLayout) bindings[5]
                , (LabelBinding) bindings[9]
                , (TextView) bindings[2]
                , (ViewStatusChipBinding) bindings[8]
                , (LabelBinding) bindings[11]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[3]
                , (LabelBinding) bindings[13]
                , (LabelBinding) bindings[12]
                );
        // Each included binding is registered with this one as its container, so the child's
        // rebind requests go through this binding.
        setContainedBinding(this.labelTop);
        setContainedBinding(this.labelMiddle);
        setContainedBinding(this.statusChipPrimary);
        // Clears the tags on bound views once mapping has used them to find the views.
        this.iconImage.setTag(null);
        this.infoGrid.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[1];
        this.mboundView7.setTag(null);
        setContainedBinding(this.labelBottom);
        this.countText.setTag(null);
        setContainedBinding(this.statusChipSecondary);
        setContainedBinding(this.labelSecondaryTop);
        this.contentLayout.setTag(null);
        this.summaryText.setTag(null);
        setContainedBinding(this.labelA);
        setContainedBinding(this.labelB);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first executeBindings to write both the static captions and the item values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped. Nothing is lost,
                // because 0x200 alone satisfies both the caption check and the 0x300 item mask in
                // executeBindings.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated as well; then a single rebind is requested for the whole row.
        statusChipPrimary.invalidateAll();
        statusChipSecondary.invalidateAll();
        labelBottom.invalidateAll();
        labelTop.invalidateAll();
        labelSecondaryTop.invalidateAll();
        labelB.invalidateAll();
        labelA.invalidateAll();
        labelMiddle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Its own bits are read under the same lock that the writers use. Children are consulted
        // only when nothing is pending here, and one child with pending work is enough to return
        // true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChipPrimary.hasPendingBindings()) {
            return true;
        }
        if (statusChipSecondary.hasPendingBindings()) {
            return true;
        }
        if (labelBottom.hasPendingBindings()) {
            return true;
        }
        if (labelTop.hasPendingBindings()) {
            return true;
        }
        if (labelSecondaryTop.hasPendingBindings()) {
            return true;
        }
        if (labelB.hasPendingBindings()) {
            return true;
        }
        if (labelA.hasPendingBindings()) {
            return true;
        }
        if (labelMiddle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives every included binding the same owner as the row, so they observe with the same
        // lifecycle.
        statusChipPrimary.setLifecycleOwner(owner);
        statusChipSecondary.setLifecycleOwner(owner);
        labelBottom.setLifecycleOwner(owner);
        labelTop.setLifecycleOwner(owner);
        labelSecondaryTop.setLifecycleOwner(owner);
        labelB.setLifecycleOwner(owner);
        labelA.setLifecycleOwner(owner);
        labelMiddle.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id used for item; any other id returns false and leaves state
        // unchanged.
        if (23 == variableId) {
            setItem((com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem Item) {
        // A null item is accepted; executeBindings then falls back to null text, zero resource ids
        // and hidden optional views.
        this.mItem = Item;
        synchronized(this) {
            // 0x100 marks item-derived values dirty; notifyPropertyChanged then informs listeners
            // of id 23, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0–7 names the included binding that changed. Each handler reacts only to
        // fieldId 0, raising that child's bit and returning true; every other combination returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusChipPrimary((ViewStatusChipBinding) object, fieldId);
            case 1 :
                return onChangeLabelTop((LabelBinding) object, fieldId);
            case 2 :
                return onChangeLabelMiddle((LabelBinding) object, fieldId);
            case 3 :
                return onChangeLabelBottom((LabelBinding) object, fieldId);
            case 4 :
                return onChangeLabelSecondaryTop((LabelBinding) object, fieldId);
            case 5 :
                return onChangeLabelA((LabelBinding) object, fieldId);
            case 6 :
                return onChangeLabelB((LabelBinding) object, fieldId);
            case 7 :
                return onChangeStatusChipSecondary((ViewStatusChipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusChipPrimary(ViewStatusChipBinding StatusChipPrimary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 belongs to the primary status chip; the handlers below use 0x2 through
                    // 0x80, following the localFieldId order.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelTop(LabelBinding LabelTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelMiddle(LabelBinding LabelMiddle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelBottom(LabelBinding LabelBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelSecondaryTop(LabelBinding LabelSecondaryTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelA(LabelBinding LabelA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelB(LabelBinding LabelB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusChipSecondary(ViewStatusChipBinding StatusChipSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setItem arriving during this pass raises fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParcelItemRecyclerItem item = mItem;
        // 0x300 covers both a new item and a full invalidation; either one recomputes every
        // item-derived value.
        long itemFlags = dirtyFlags & 0x300L;
        boolean hasMetadata;
        String quantityText;
        String destination;
        String roundName;
        String taskId;
        boolean orderNrMissing;
        boolean showIcon;
        String barcodeText;
        boolean canRemoveItem;
        String name;
        String type;
        float bottomPadding;
        Integer orderNr;
        int colorRes;
        int stringRes;

        if (itemFlags != 0) {
            ParcelItemUiModel uiModel;
            if (item != null) {
                uiModel = item.getUiModel();
            } else {
                uiModel = null;
            }
            boolean readOnly;
            ParcelItem parcelItem;
            // Without a ui model every value keeps a neutral default: null strings, false flags, 0
            // resource ids and a missing order number.
            if (uiModel != null) {
                readOnly = uiModel.isReadOnly();
                hasMetadata = uiModel.getHasMetadataFlag();
                colorRes = uiModel.getColorRes();
                stringRes = uiModel.getStringRes();
                quantityText = uiModel.getQuantityStat();
                destination = uiModel.getContact();
                parcelItem = uiModel.getItem();
                roundName = uiModel.getRoundName();
                taskId = uiModel.getTaskId();
                orderNr = uiModel.getOrderNr();
            } else {
                orderNr = null;
                destination = null;
                parcelItem = null;
                roundName = null;
                taskId = null;
                readOnly = false;
                hasMetadata = false;
                colorRes = 0;
                stringRes = 0;
                quantityText = null;
            }
            // Read-only items hide the icon.
            showIcon = !readOnly;
            orderNrMissing = orderNr == null;
            if (itemFlags != 0) {
                dirtyFlags |= orderNrMissing ? 0x800L : 0x400L ;
            }
            // Barcode, name, type and removability come from the wrapped ParcelItem, not from the
            // ui model.
            if (parcelItem != null) {
                barcodeText = parcelItem.getBarcode();
                canRemoveItem = parcelItem.getCanRemoveItem();
                name = parcelItem.getName();
                type = parcelItem.getType();
            } else {
                type = null;
                barcodeText = null;
                canRemoveItem = false;
                name = null;
            }
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= canRemoveItem ? 0x2000L : 0x1000L ;
            }
            // no bottom padding while the remove-item row is shown
            Resources resources = mboundView7.getResources();
            // getDimension returns pixels already scaled for the display. For example,
            // canRemoveItem true picks margin_zero and false picks margin_extra_small.
            bottomPadding = resources.getDimension(canRemoveItem ? R.dimen.margin_zero : R.dimen.margin_extra_small);
        } else {
            destination = null;
            type = null;
            roundName = null;
            taskId = null;
            barcodeText = null;
            canRemoveItem = false;
            name = null;
            showIcon = false;
            hasMetadata = false;
            colorRes = 0;
            stringRes = 0;
            quantityText = null;
            orderNrMissing = false;
            bottomPadding = 0.0F;
            orderNr = null;
        }
        // 0x200 is only set by invalidateAll: the static label texts
        long labelFlags = dirtyFlags & 0x200L;
        // The primary chip's text resource is resolved only on a full invalidation; otherwise 0 is
        // computed but never applied.
        int damaged = labelFlags != 0 ? com.fenratro.mobile.R.string.damaged : 0;
        long bindFlags = dirtyFlags & 0x300L;
        String orderText;
        if (bindFlags != 0) {
            // orderNr is always assigned when bindFlags is non-zero, because this mask equals
            // itemFlags. For example, orderNr 5 formats order_nr with 5, while a missing number
            // formats it with 0 instead of unboxing null.
            int orderNrValue = orderNrMissing ? 0 : orderNr.intValue();
            orderText = this.countText.getResources().getString(com.fenratro.mobile.R.string.order_nr, Integer.valueOf(orderNrValue));
        } else {
            orderText = null;
        }
        // Captions are fixed strings, so they are written only after invalidateAll, not on each
        // item change.
        if (labelFlags != 0) {
            this.labelTop.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.barcode));
            this.labelMiddle.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.contact));
            this.statusChipPrimary.setTextRes(damaged);
            this.labelBottom.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.item_name));
            this.labelSecondaryTop.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.quantity));
            this.labelA.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.task_id));
            this.labelB.setLabel(getRoot().getResources().getString(com.fenratro.mobile.R.string.type));
        }
        // All item-derived views are written in this one block, so a value added above also needs
        // a setter here.
        if (bindFlags != 0) {
            this.labelTop.setValue(barcodeText);
            this.labelMiddle.setValue(destination);
            // The primary chip shows only when the item carries the metadata flag; the secondary
            // chip's colour and text follow the ui model's resource ids.
            ViewAdaptersKt.setVisible(this.statusChipPrimary.getRoot(), hasMetadata);
            ViewAdaptersKt.setVisible(this.iconImage, showIcon);
            ViewBindingAdapter.setPaddingBottom(this.mboundView7, bottomPadding);
            this.labelBottom.setValue(name);
            TextViewBindingAdapter.setText(this.countText, orderText);
            this.statusChipSecondary.setColorRes(colorRes);
            this.statusChipSecondary.setTextRes(stringRes);
            this.labelSecondaryTop.setValue(quantityText);
            // contentLayout is visible exactly when the item can be removed, matching the zero
            // bottom padding chosen above.
            ViewAdaptersKt.setVisible(this.contentLayout, canRemoveItem);
            TextViewBindingAdapter.setText(this.summaryText, roundName);
            this.labelA.setValue(taskId);
            this.labelB.setValue(type);
        }
        // Children run last, so the labels and values just assigned to them are applied in this
        // same pass.
        executeBindingsOn(statusChipPrimary);
        executeBindingsOn(statusChipSecondary);
        executeBindingsOn(labelBottom);
        executeBindingsOn(labelTop);
        executeBindingsOn(labelSecondaryTop);
        executeBindingsOn(labelB);
        executeBindingsOn(labelA);
        executeBindingsOn(labelMiddle);
    }
}
