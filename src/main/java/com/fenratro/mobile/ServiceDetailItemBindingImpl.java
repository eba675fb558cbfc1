/*
 * Binds one service item into a card made of a duration row and four includes: a status chip and
 * three labels. setItem stores the item and sets bit 0x10, while invalidateAll sets 0x20, which
 * also re-applies the fixed captions. executeBindings takes and clears mDirtyFlags, copies the
 * item's getters into the includes and the duration text, and then runs each include. Include
 * changes arrive through onFieldChange as bits 0x1 to 0x8 and only lead to those include runs.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ServiceDetailItemBindingImpl extends ServiceDetailItemBinding {

    /**
     * Layout slot 1 hosts the includes stored at slots 4 to 7: the status chip at 4 and the three
     * labels at 5, 6 and 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"view_status_chip", "view_label", "view_label", "view_label"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.view_status_chip, R.layout.view_label,
                R.layout.view_label, R.layout.view_label});
        // These views are found by id only and stored at slots 8 to 10; none of them is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_badge, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.header_bottom, 10);
    }
    /**
     * Bits 0x1 to 0x8 match the include ids 0 to 3, 0x10 means a new item, and 0x20 asks for a
     * full rebind; -1 keeps every bit set until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView mboundView3;

    public ServiceDetailItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the card root, slot 1 hosts the includes, slot 2 is the duration container and
     * slot 3 the TextView that shows the duration.
     */
    private ServiceDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LabelBinding) bindings[7]
            , (LinearLayout) bindings[2]
            , (LabelBinding) bindings[5]
            , (ViewStatusChipBinding) bindings[4]
            , (LabelBinding) bindings[6]
            );
        setContainedBinding(this.descriptionLabel);
        this.container.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.nameLabel);
        setContainedBinding(this.statusChip);
        setContainedBinding(this.typeLabel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 is enough, because the item mask 0x30 contains it, so a full
                // refresh also re-reads the item.
                mDirtyFlags = 0x20L;
        }
        statusChip.invalidateAll();
        nameLabel.invalidateAll();
        typeLabel.invalidateAll();
        descriptionLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChip.hasPendingBindings()) {
            return true;
        }
        if (nameLabel.hasPendingBindings()) {
            return true;
        }
        if (typeLabel.hasPendingBindings()) {
            return true;
        }
        if (descriptionLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the item variable
        if (23 == variableId) {
            // Routing through setItem keeps the dirty bit and the property notification in one
            // place.
            setItem((TaskDetailListItem.ServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(TaskDetailListItem.ServiceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem(x) leaves the flags at 0x10, so executeBindings runs the 0x30 block
            // and skips the 0x20 caption block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        statusChip.setLifecycleOwner(owner);
        nameLabel.setLifecycleOwner(owner);
        typeLabel.setLifecycleOwner(owner);
        descriptionLabel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each include handler ORs 1 << id into mDirtyFlags; an unknown id returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionLabel((LabelBinding) object, fieldId);
            case 1 :
                return onChangeStatusChip((ViewStatusChipBinding) object, fieldId);
            case 2 :
                return onChangeTypeLabel((LabelBinding) object, fieldId);
            case 3 :
                return onChangeNameLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the include dirty; any other field id returns false.
     */
    private boolean onChangeDescriptionLabel(LabelBinding DescriptionLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusChip(ViewStatusChipBinding StatusChip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeLabel(LabelBinding TypeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameLabel(LabelBinding NameLabel, int fieldId) {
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
            // Taking and clearing the mask under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemDescription = null;
        java.lang.String itemDuration = null;
        java.lang.String itemType = null;
        int itemStatusColorRes = 0;
        int itemStatusTextRes = 0;
        // With a null item, every string stays null, both resource ids stay 0 and the duration
        // container is hidden.
        TaskDetailListItem.ServiceItem item = mItem;

        boolean itemDurationVisible = false;
        // 0x30 covers both a new item and a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

                    if (item != null) {
                        // read item.duration
                        itemDuration = item.getDuration();
                        // read item.statusTextRes
                        itemStatusTextRes = item.getStatusTextRes();
                        // read item.description
                        itemDescription = item.getDescription();
                        // read item.name
                        itemName = item.getName();
                        // read item.type
                        itemType = item.getType();
                        // read item.statusColorRes
                        itemStatusColorRes = item.getStatusColorRes();
                    }

                // the duration row is only shown when a duration is set
                itemDurationVisible = itemDuration != null;
        }
        // The captions are fixed strings, so they are set only on a full rebind, never after
        // setItem alone.
        if ((dirtyFlags & 0x20L) != 0) {

            this.descriptionLabel.setLabel(getRoot().getResources().getString(R.string.description));
            this.nameLabel.setLabel(getRoot().getResources().getString(R.string.service_name));
            this.typeLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.descriptionLabel.setValue(itemDescription);
            ViewAdaptersKt.setVisible(this.container, itemDurationVisible);
            TextViewBindingAdapter.setText(this.mboundView3, itemDuration);
            this.nameLabel.setValue(itemName);
            // The chip's colour and text resources come straight from the item, and both are 0
            // when there is no item.
            this.statusChip.setColorRes(itemStatusColorRes);
            this.statusChip.setTextRes(itemStatusTextRes);
            this.typeLabel.setValue(itemType);
        }
        // The includes run after their values were set above, so the new item shows in this same
        // pass.
        executeBindingsOn(statusChip);
        executeBindingsOn(nameLabel);
        executeBindingsOn(typeLabel);
        executeBindingsOn(descriptionLabel);
    }
}
