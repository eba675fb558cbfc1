/*
 * Fills a scanned-group card from a ScannedGroupUiModel: order number, totals, a status chip, and
 * prepared, partial, damaged and missing rows, each shown only when its flag is true.
 * setScannedGroup sets bit 0x100 and invalidateAll sets 0x200. executeBindings reloads all values
 * when either bit is set, but rewrites the fixed captions only for 0x200. Each pass ends by
 * flushing the eight included bindings, in the same order that invalidateAll and setLifecycleOwner
 * use.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundScanningItemUiModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ScannedGroupCardBindingImpl extends ScannedGroupCardBinding {

    /**
     * View slot 1 holds eight includes in slots 3 to 10: a label, the status chip, two more
     * labels, then four label-with-value layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"view_label", "view_status_chip", "view_label", "view_label", "view_label_with_value", "view_label_with_value", "view_label_with_value", "view_label_with_value"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.view_label, R.layout.view_status_chip,
                R.layout.view_label, R.layout.view_label, R.layout.view_label_with_value,
                R.layout.view_label_with_value, R.layout.view_label_with_value,
                R.layout.view_label_with_value});
        // Slots 11 to 13 belong to views that have ids but carry no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_guide_start, 11);
        sViewsWithIds.put(R.id.group_guide_end, 12);
        sViewsWithIds.put(R.id.item_detail, 13);
    }

    /**
     * Takes the child bindings and detail view directly rather than unpacking a mapBindings array,
     * and hands them unchanged to the base class.
     */
    public ScannedGroupCardBindingImpl(DataBindingComponent bindingComponent, View root,
            LabelWithValueBinding damagedLabel, View detailView, LabelBinding groupLabel,
            LabelWithValueBinding missingLabel, LabelWithValueBinding partialLabel,
            ViewStatusChipBinding statusChip, LabelWithValueBinding preparedLabel,
            LabelBinding totalItemsLabel, LabelBinding totalQuantityLabel) {
        super(bindingComponent, root, damagedLabel, detailView, groupLabel, missingLabel, partialLabel,
                statusChip, preparedLabel, totalItemsLabel, totalQuantityLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits; 0x200 on its own makes
                // the next pass rebuild both values and captions.
                mDirtyFlags = 0x200L;
        }
        groupLabel.invalidateAll();
        statusChip.invalidateAll();
        totalItemsLabel.invalidateAll();
        totalQuantityLabel.invalidateAll();
        preparedLabel.invalidateAll();
        partialLabel.invalidateAll();
        damagedLabel.invalidateAll();
        missingLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True if this binding has a dirty bit or any child does; the children are checked in
        // flush order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (groupLabel.hasPendingBindings()) {
            return true;
        }
        if (statusChip.hasPendingBindings()) {
            return true;
        }
        if (totalItemsLabel.hasPendingBindings()) {
            return true;
        }
        if (totalQuantityLabel.hasPendingBindings()) {
            return true;
        }
        if (preparedLabel.hasPendingBindings()) {
            return true;
        }
        if (partialLabel.hasPendingBindings()) {
            return true;
        }
        if (damagedLabel.hasPendingBindings()) {
            return true;
        }
        if (missingLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 39 is the only variable here; another id returns false, and a wrong type under 39
        // fails at the cast.
        if (39 == variableId) {
            setScannedGroup((RoundScanningItemUiModel.ScannedGroupUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setScannedGroup(RoundScanningItemUiModel.ScannedGroupUiModel ScannedGroup) {
        this.mScannedGroup = ScannedGroup;
        synchronized(this) {
            // 0x100 falls inside the 0x300 mask, so the next pass reloads every value but leaves
            // the captions as they are.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoundScanningItemUiModel.ScannedGroupUiModel scannedGroup = mScannedGroup;
        // These defaults apply when the model is null: every optional row hidden, text values null
        // and both chip resource ids 0.
        boolean scannedGroupPreparedVisible = false;
        String scannedGroupMissing = null;
        int scannedGroupStatusTextRes = 0;
        String scannedGroupPrepared = null;
        String scannedGroupTotalQuantity = null;
        String scannedGroupGroupName = null;
        String scannedGroupPartialPrepared = null;
        boolean scannedGroupMissingVisible = false;
        int scannedGroupStatusColorRes = 0;
        boolean scannedGroupPartialPreparedVisible = false;
        boolean scannedGroupDamagedVisible = false;
        String scannedGroupTotalItems = null;
        String scannedGroupDamaged = null;
        boolean scannedGroupHasDamagedInOrder = false;

        // Example: after setScannedGroup the flags are 0x100, and 0x100 & 0x300 is non-zero, so
        // values are read; the caption block needs 0x200 and is skipped.
        if ((dirtyFlags & 0x300L) != 0) {
                if (scannedGroup != null) {
                    scannedGroupPreparedVisible = scannedGroup.getHasPrepared();
                    scannedGroupMissing = scannedGroup.getMissingCount();
                    scannedGroupStatusTextRes = scannedGroup.getGroupStatusText();
                    scannedGroupPrepared = scannedGroup.getPreparedCount();
                    scannedGroupTotalQuantity = scannedGroup.getTotalQuantity();
                    // The group label's value is the model's order number.
                    scannedGroupGroupName = scannedGroup.getOrderNumber();
                    scannedGroupPartialPrepared = scannedGroup.getPartialPreparedCount();
                    scannedGroupMissingVisible = scannedGroup.getHasMissing();
                    scannedGroupStatusColorRes = scannedGroup.getGroupStatusColor();
                    scannedGroupPartialPreparedVisible = scannedGroup.getHasPartialPrepared();
                    scannedGroupDamagedVisible = scannedGroup.getHasFlagged();
                    scannedGroupTotalItems = scannedGroup.getItemCount();
                    scannedGroupDamaged = scannedGroup.getFlaggedCount();
                    // detailView visibility comes from getHasAnyIssue, not from the damaged flag
                    // alone.
                    scannedGroupHasDamagedInOrder = scannedGroup.getHasAnyIssue();
                }
        }
        // Values are applied in a second block with the same mask, once all of them have been read
        // from the model.
        if ((dirtyFlags & 0x300L) != 0) {
                // Each optional row hides or shows its whole included root, and its value is
                // written even while hidden.
                ViewAdaptersKt.setVisible(this.damagedLabel.getRoot(), scannedGroupDamagedVisible);
                this.damagedLabel.setValue(scannedGroupDamaged);
                ViewAdaptersKt.setVisible(this.detailView, scannedGroupHasDamagedInOrder);
                this.groupLabel.setValue(scannedGroupGroupName);
                ViewAdaptersKt.setVisible(this.missingLabel.getRoot(), scannedGroupMissingVisible);
                this.missingLabel.setValue(scannedGroupMissing);
                ViewAdaptersKt.setVisible(this.partialLabel.getRoot(), scannedGroupPartialPreparedVisible);
                this.partialLabel.setValue(scannedGroupPartialPrepared);
                // Both chip inputs are resource ids taken from the model.
                this.statusChip.setColorRes(scannedGroupStatusColorRes);
                this.statusChip.setTextRes(scannedGroupStatusTextRes);
                ViewAdaptersKt.setVisible(this.preparedLabel.getRoot(), scannedGroupPreparedVisible);
                this.preparedLabel.setValue(scannedGroupPrepared);
                this.totalItemsLabel.setValue(scannedGroupTotalItems);
                this.totalQuantityLabel.setValue(scannedGroupTotalQuantity);
        }
        // Captions depend only on string resources, so they change only on a full refresh.
        if ((dirtyFlags & 0x200L) != 0) {
                this.damagedLabel.setLabel(getRoot().getResources().getString(R.string.damaged));
                this.groupLabel.setLabel(getRoot().getResources().getString(R.string.group));
                this.missingLabel.setLabel(getRoot().getResources().getString(R.string.delivery_status_missing));
                this.partialLabel.setLabel(getRoot().getResources().getString(R.string.delivery_status_partial_prepared));
                this.preparedLabel.setLabel(getRoot().getResources().getString(R.string.prepared));
                this.totalItemsLabel.setLabel(getRoot().getResources().getString(R.string.total_items));
                this.totalQuantityLabel.setLabel(getRoot().getResources().getString(R.string.total_quantity));
        }
        // Children flush last, so the captions and values set above reach their views in this
        // pass.
        executeBindingsOn(groupLabel);
        executeBindingsOn(statusChip);
        executeBindingsOn(totalItemsLabel);
        executeBindingsOn(totalQuantityLabel);
        executeBindingsOn(preparedLabel);
        executeBindingsOn(partialLabel);
        executeBindingsOn(damagedLabel);
        executeBindingsOn(missingLabel);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 7 map to bits 0x1 to 0x80; only field id 0 counts as a change, and
        // returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // All eight included bindings receive the owner, so their observers share this card's
        // lifecycle.
        super.setLifecycleOwner(owner);
        groupLabel.setLifecycleOwner(owner);
        statusChip.setLifecycleOwner(owner);
        totalItemsLabel.setLifecycleOwner(owner);
        totalQuantityLabel.setLifecycleOwner(owner);
        preparedLabel.setLifecycleOwner(owner);
        partialLabel.setLifecycleOwner(owner);
        damagedLabel.setLifecycleOwner(owner);
        missingLabel.setLifecycleOwner(owner);
    }

    /**
     * Starts at 0, so nothing is pending until a setter, invalidateAll or onFieldChange sets a
     * bit.
     */
    public long mDirtyFlags;
}
