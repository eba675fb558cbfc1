/*
 * Binds a ParcelItemUiModel to an item-detail card made of a MaterialCardView root, a
 * ConstraintLayout and seven included layouts: two status chips, two labels, two clickable labels
 * and a refuse-to-work-on view. The static tables tell mapBindings which slot of the bindings
 * array each view or included binding lands in, and the private constructor hands those slots to
 * the base class fields. Setters and change callbacks only raise bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock. It pushes item
 * values and fixed captions into the included bindings, then runs each included binding's own
 * pending work.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel;
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ItemDetailCardBindingImpl extends ItemDetailCardBinding {

    /**
     * Sixteen slots, one per bound view or included binding; the count must match the 16 passed to
     * mapBindings in the public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The seven included layouts sit under slot 1, the ConstraintLayout, and land in slots 3
        // to 9 in the order given. Slots 3 and 4 are status chips, 5 and 6 labels, 7 and 8
        // clickable labels, and 9 the refuse view.
        sIncludes.setIncludes(1,
                new String[]{"view_status_chip", "view_status_chip", "view_label", "view_label", "view_clickable_label", "view_clickable_label", "view_task_item_refuse_to_work_on"},
                new int[]{3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.view_status_chip, R.layout.view_status_chip, R.layout.view_label, R.layout.view_label, R.layout.view_clickable_label, R.layout.view_clickable_label, R.layout.view_task_item_refuse_to_work_on});
        // Views found by id rather than by tag take slots 10 to 15, after the included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_detail_guide_start, 10);
        sViewsWithIds.put(R.id.item_detail_guide_end, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.dimension_list, 14);
        sViewsWithIds.put(R.id.item_metadata_list, 15);
    }

    public ItemDetailCardBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree under root and fills a 16-entry array using the two
        // static tables; the private constructor then reads views back from that array by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemDetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the tables: for example slot 2 becomes refuseContainer,
        // and slots 14 and 15 become the two RecyclerViews.
        super(bindingComponent, root
                , (TaskItemRefuseToWorkOnViewBinding) bindings[9]
                , (LabelBinding) bindings[6]
                , (ViewStatusChipBinding) bindings[3]
                , (RecyclerView) bindings[14]
                , (View) bindings[2]
                , (RecyclerView) bindings[15]
                , (LabelBinding) bindings[5]
                , (ViewStatusChipBinding) bindings[4]
                , (ClickableViewLabelBinding) bindings[7]
                , (ClickableViewLabelBinding) bindings[8]
        );
        Barrier barrier = (Barrier) bindings[13];
        View divider = (View) bindings[12];
        Guideline itemDetailGuideEnd = (Guideline) bindings[11];
        Guideline itemDetailGuideStart = (Guideline) bindings[10];
        // Registering each included binding as contained ties it to this binding, so its changes
        // reach onFieldChange.
        setContainedBinding(this.refuseView);
        setContainedBinding(this.labelView);
        setContainedBinding(this.statusChipView);
        // Tags used to locate views during mapBindings are cleared once the views are bound.
        this.refuseContainer.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.secondLabelView);
        setContainedBinding(this.secondStatusChipView);
        setContainedBinding(this.statusChipView1);
        setContainedBinding(this.statusChipView2);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a first full pass, so captions and item values are applied even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8 and replaces any bits already raised. executeBindings still
            // refreshes item values, because its item mask 0x180 covers bit 8 as well as bit 7.
            mDirtyFlags = 0x100L;
        }
        // Each included binding is invalidated too, so its own executeBindings redoes all its work
        // when executeBindingsOn reaches it.
        statusChipView.invalidateAll();
        secondStatusChipView.invalidateAll();
        secondLabelView.invalidateAll();
        labelView.invalidateAll();
        statusChipView1.invalidateAll();
        statusChipView2.invalidateAll();
        refuseView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked first, under the lock; otherwise the binding is pending
            // if any included binding is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChipView.hasPendingBindings()) {
            return true;
        }
        if (secondStatusChipView.hasPendingBindings()) {
            return true;
        }
        if (secondLabelView.hasPendingBindings()) {
            return true;
        }
        if (labelView.hasPendingBindings()) {
            return true;
        }
        if (statusChipView1.hasPendingBindings()) {
            return true;
        }
        if (statusChipView2.hasPendingBindings()) {
            return true;
        }
        if (refuseView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 is the only variable this layout accepts. Any other id leaves state unchanged and
        // returns false, so the caller can tell it was not handled. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (23 == variableId) {
            setItem((ParcelItemUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(ParcelItemUiModel Item) {
        // The item is stored before bit 7 is raised, so the next executeBindings reads the new
        // value. A null item is accepted and clears the shown values.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each included binding was registered under, and each handler
        // raises bit 1 << localFieldId; for example id 4 raises 0x10 for secondStatusChipView.
        switch (localFieldId) {
            case 0: {
                return onChangeStatusChipView((ViewStatusChipBinding) object, fieldId);
            }
            case 1: {
                return onChangeSecondLabelView((LabelBinding) object, fieldId);
            }
            case 2: {
                return onChangeLabelView((LabelBinding) object, fieldId);
            }
            case 3: {
                return onChangeRefuseView((TaskItemRefuseToWorkOnViewBinding) object, fieldId);
            }
            case 4: {
                return onChangeSecondStatusChipView((ViewStatusChipBinding) object, fieldId);
            }
            case 5: {
                return onChangeStatusChipView1((ClickableViewLabelBinding) object, fieldId);
            }
            case 6: {
                return onChangeStatusChipView2((ClickableViewLabelBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeStatusChipView(ViewStatusChipBinding StatusChipView, int fieldId) {
        // Only field id 0 counts as a change. The raised bit keeps hasPendingBindings true until
        // the next executeBindings clears it, though no branch there tests bits 0 to 6.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondLabelView(LabelBinding SecondLabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelView(LabelBinding LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefuseView(TaskItemRefuseToWorkOnViewBinding RefuseView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondStatusChipView(ViewStatusChipBinding SecondStatusChipView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusChipView1(ClickableViewLabelBinding StatusChipView1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusChipView2(ClickableViewLabelBinding StatusChipView2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed down to every included binding, so they all observe under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(owner);
        statusChipView.setLifecycleOwner(owner);
        secondStatusChipView.setLifecycleOwner(owner);
        secondLabelView.setLifecycleOwner(owner);
        labelView.setLifecycleOwner(owner);
        statusChipView1.setLifecycleOwner(owner);
        statusChipView2.setLifecycleOwner(owner);
        refuseView.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so bits raised by a setter during this
        // pass stay set and cause a later rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ParcelItemUiModel item1 = mItem;
        // Bit 7 (item set) or bit 8 (full invalidate) selects the item branch. After setItem
        // alone, dirtyFlags is 0x80, so itemFlags is 0x80 and labelFlags is 0, and only item
        // values are reapplied.
        long itemFlags = 0x180L & dirtyFlags;
        String itemQuantity;
        int statusColorRes;
        boolean damaged;
        TaskItemRefuseToWorkOnUIModel uiModel;
        boolean selectable;
        String itemBarcode;
        String itemType;
        boolean isEditable;
        int chevronIconRes;
        boolean isRefuseVisible;
        int itemIconRes;
        int statusTextRes;
        String itemName;
        if (itemFlags != 0L) {
            ParcelItem item;
            if (item1 != null) {
                statusTextRes = item1.getStringRes();
                itemIconRes = item1.getIconRes();
                boolean readOnly = item1.isReadOnly();
                // A read-only item gets chevron resource 0, meaning no icon; any other item gets
                // the down chevron.
                if (readOnly) {
                    chevronIconRes = 0;
                } else {
                    chevronIconRes = R.drawable.ic_chevron_down_24dp;
                }
                item = item1.getItem();
                TaskItemRefuseToWorkOnUIModel refuseModel;
                // refuse actions are shown only on editable items that allow rejecting or marking as damaged
                if (!readOnly && (refuseModel = item1.getRefuseToWorkOnUIModel()) != null
                        && (refuseModel.isRejectAllowed() || refuseModel.isMarkAsDamagedAllowed())) {
                    isRefuseVisible = true;
                } else {
                    isRefuseVisible = false;
                }
                itemQuantity = item1.getQuantityStat();
                isEditable = item1.isEditable();
                statusColorRes = item1.getColorRes();
                damaged = item1.getHasMetadataFlag();
                // The refuse model is passed on even when the refuse container ends up hidden.
                uiModel = item1.getRefuseToWorkOnUIModel();
                selectable = item1.isSelectable();
            } else {
                selectable = false;
                statusColorRes = 0;
                damaged = false;
                uiModel = null;
                statusTextRes = 0;
                itemIconRes = 0;
                isRefuseVisible = false;
                chevronIconRes = 0;
                item = null;
                itemQuantity = null;
                isEditable = false;
            }
            // Barcode, name and type come from the nested ParcelItem and stay null when there is
            // none.
            if (item != null) {
                itemBarcode = item.getBarcode();
                itemName = item.getName();
                itemType = item.getType();
            } else {
                itemBarcode = null;
                itemType = null;
                itemName = null;
            }
        } else {
            selectable = false;
            statusColorRes = 0;
            damaged = false;
            uiModel = null;
            itemBarcode = null;
            itemName = null;
            statusTextRes = 0;
            itemIconRes = 0;
            isRefuseVisible = false;
            itemType = null;
            itemQuantity = null;
            chevronIconRes = 0;
            isEditable = false;
        }
        long labelFlags = dirtyFlags & 0x100L;
        // The damaged text resource is chosen only on a full invalidate; on other passes it stays
        // 0 and is not used.
        int damagedStringId = labelFlags != 0L ? R.string.damaged : 0;

        if (itemFlags != 0L) {
            refuseView.setUiModel(uiModel);
            labelView.setValue(itemBarcode);
            // The first status chip is shown only when the item's metadata flag is set; its text
            // is the damaged string, which is set in the caption branch.
            ViewAdaptersKt.setVisible(this.statusChipView.getRoot(), damaged);
            ViewAdaptersKt.setVisible(this.refuseContainer, isRefuseVisible);
            secondLabelView.setValue(itemName);
            secondStatusChipView.setColorRes(statusColorRes);
            secondStatusChipView.setTextRes(statusTextRes);
            // The first clickable label carries the item icon, quantity and editability; the
            // second carries the chevron, type and selectability.
            statusChipView1.setImageResource(itemIconRes);
            statusChipView1.setVisible(isEditable);
            statusChipView1.setSubtitle(itemQuantity);
            statusChipView2.setImageResource(chevronIconRes);
            statusChipView2.setVisible(selectable);
            statusChipView2.setSubtitle(itemType);
        }
        if (labelFlags != 0L) {
            // Fixed captions are loaded from resources only on a full invalidate, since they do
            // not depend on the item.
            labelView.setLabel(getRoot().getResources().getString(R.string.barcode));
            statusChipView.setTextRes(damagedStringId);
            secondLabelView.setLabel(getRoot().getResources().getString(R.string.item_name));
            statusChipView1.setText(getRoot().getResources().getString(R.string.quantity));
            statusChipView2.setText(getRoot().getResources().getString(R.string.type));
        }
        // Included bindings run right away in this same pass, so their views show the values just
        // set instead of waiting for their own scheduled rebind.
        executeBindingsOn(statusChipView);
        executeBindingsOn(secondStatusChipView);
        executeBindingsOn(secondLabelView);
        executeBindingsOn(labelView);
        executeBindingsOn(statusChipView1);
        executeBindingsOn(statusChipView2);
        executeBindingsOn(refuseView);
    }

    // bits 0-6: included bindings changed, bit 7: item changed, bit 8: static labels
    public long mDirtyFlags = 0xffffffffffffffffL;
}
