/*
 * Binds a parcel scanner item card. One ParcelScannerItemUiModel is spread across a status chip,
 * eight label bindings, a refuse-to-work-on view and an assigned-round TextView. Setters and child
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the object lock, reads the model once, and pushes its values into
 * the children. On a full rebind it also sets the fixed captions, and finally it runs each child's
 * own pending bindings.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.dispatcher.ParcelScannerItemUiModel;
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel;

public class ParcelScannerItemCardBindingImpl extends ParcelScannerItemCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The table has 23 slots: the highest slot index used below is 22, plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Views included inside slot 1 take slots 3 to 12 in the listed order. The status chip is
        // slot 3, the eight view_label includes are slots 4 to 11, and the refuse-to-work-on
        // layout is slot 12.
        sIncludes.setIncludes(1, new String[]{"view_status_chip", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_task_item_refuse_to_work_on"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[]{R.layout.view_status_chip, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_task_item_refuse_to_work_on});
        // Views found by plain id rather than by binding tag take slots 13 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_detail_guide_start, 13);
        sViewsWithIds.put(R.id.item_detail_guide_end, 14);
        sViewsWithIds.put(R.id.item_detail, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.id_items_scanned_barrier, 17);
        sViewsWithIds.put(R.id.service_barcode_barrier, 18);
        sViewsWithIds.put(R.id.type_date_barrier, 19);
        sViewsWithIds.put(R.id.driver_old_status_barrier, 20);
        sViewsWithIds.put(R.id.dimension_list, 21);
        sViewsWithIds.put(R.id.divider_actions, 22);
    }

    // bits 0x1-0x200: included bindings, 0x400: uiModel, 0x800: full rebind
    public long mDirtyFlags;

    /**
     * Passes the child bindings and the round TextView straight to the superclass. No dirty bit is
     * set here, so values first reach the views after invalidateAll or setUiModel requests a
     * rebind.
     */
    public ParcelScannerItemCardBindingImpl(DataBindingComponent bindingComponent, View root,
            TaskItemRefuseToWorkOnViewBinding refuseToWorkOnView, LabelBinding barcodeLabel, LabelBinding dateLabel,
            LabelBinding driverLabel, LabelBinding idLabel, LabelBinding scannedItemsLabel,
            LabelBinding oldStatusLabel, ViewStatusChipBinding statusChip, TextView assignedRoundText,
            LabelBinding serviceLabel, LabelBinding typeLabel) {
        super(bindingComponent, root, refuseToWorkOnView, barcodeLabel, dateLabel, driverLabel, idLabel,
                scannedItemsLabel, oldStatusLabel, statusChip, assignedRoundText, serviceLabel, typeLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending child bits are dropped. 0x800 alone
            // makes executeBindings rewrite every model value (it is inside the 0xc00 mask) and
            // every caption.
            mDirtyFlags = 0x800L;
        }
        // Each child is invalidated as well so its own views are rebuilt, and then a single
        // requestRebind covers them all.
        statusChip.invalidateAll();
        idLabel.invalidateAll();
        scannedItemsLabel.invalidateAll();
        serviceLabel.invalidateAll();
        barcodeLabel.invalidateAll();
        typeLabel.invalidateAll();
        dateLabel.invalidateAll();
        driverLabel.invalidateAll();
        oldStatusLabel.invalidateAll();
        refuseToWorkOnView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked first, under the lock. Each child is then checked in
        // turn, and the first child with pending work makes the whole card report pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChip.hasPendingBindings()) {
            return true;
        }
        if (idLabel.hasPendingBindings()) {
            return true;
        }
        if (scannedItemsLabel.hasPendingBindings()) {
            return true;
        }
        if (serviceLabel.hasPendingBindings()) {
            return true;
        }
        if (barcodeLabel.hasPendingBindings()) {
            return true;
        }
        if (typeLabel.hasPendingBindings()) {
            return true;
        }
        if (dateLabel.hasPendingBindings()) {
            return true;
        }
        if (driverLabel.hasPendingBindings()) {
            return true;
        }
        if (oldStatusLabel.hasPendingBindings()) {
            return true;
        }
        if (refuseToWorkOnView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted, the same id setUiModel notifies. Any other id returns
        // false and leaves the binding untouched.
        if (23 == variableId) {
            setUiModel((ParcelScannerItemUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable ParcelScannerItemUiModel uiModel) {
        // The model is stored before bit 0x400 is set, so the pass that bit triggers reads the new
        // model. Several calls before that pass merge into one rebind that uses the latest model.
        this.mUiModel = uiModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Observers of this binding are told that property 23 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed on to every included binding so they all observe with the same
        // lifecycle as the card.
        super.setLifecycleOwner(owner);
        statusChip.setLifecycleOwner(owner);
        idLabel.setLifecycleOwner(owner);
        scannedItemsLabel.setLifecycleOwner(owner);
        serviceLabel.setLifecycleOwner(owner);
        barcodeLabel.setLifecycleOwner(owner);
        typeLabel.setLifecycleOwner(owner);
        dateLabel.setLifecycleOwner(owner);
        driverLabel.setLifecycleOwner(owner);
        oldStatusLabel.setLifecycleOwner(owner);
        refuseToWorkOnView.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is the status chip, 4 is the refuse-to-work-on binding,
        // and the others are LabelBinding. The bit set is 1 << localFieldId, so id 4 sets 0x10.
        // Only fieldId 0 marks the bit and returns true; any other field id or unknown slot
        // returns false.
        switch (localFieldId) {
            case 0: {
                ViewStatusChipBinding binding = (ViewStatusChipBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                TaskItemRefuseToWorkOnViewBinding binding = (TaskItemRefuseToWorkOnViewBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return false;
            }
            case 5: {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            }
            case 6: {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                        return true;
                    }
                }
                return false;
            }
            case 7: {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                        return true;
                    }
                }
                return false;
            }
            case 8: {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                        return true;
                    }
                }
                return false;
            }
            case 9: {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                        return true;
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A change that arrives during this
            // pass therefore sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ParcelScannerItemUiModel uiModel = mUiModel;
        // 0xc00 joins the model bit 0x400 and the full-rebind bit 0x800, so either one makes the
        // model be read. After setUiModel alone, dirtyFlags is 0x400 and 0x400 & 0xc00 = 0x400, so
        // values are pushed but captions are not reset.
        long uiModelFlags = dirtyFlags & 0xc00L;
        int uiModelStatusTextRes;
        String uiModelTypeText;
        String uiModelScannedItemCountText;
        String uiModelBarcodeText;
        String uiModelOldStatusText;
        String uiModelDateText;
        String uiModelDriverText;
        int uiModelStatusTextColor;
        String uiModelServiceText;
        String uiModelAssignedRound;
        TaskItemRefuseToWorkOnUIModel refuseToWorkOnUiModel;
        String uiModelIdText;
        boolean uiModelAssignedRoundNull;

        if (uiModelFlags != 0L) {
            // A null model takes the else branch: every text becomes null and both resource ids
            // become 0. The children then receive null and 0 instead of keeping earlier values.
            if (uiModel != null) {
                uiModelStatusTextRes = uiModel.getStatusTextRes();
                uiModelTypeText = uiModel.getItemLabel();
                uiModelScannedItemCountText = uiModel.getScannedCountText();
                uiModelBarcodeText = uiModel.getItemCode();
                uiModelOldStatusText = uiModel.getStatusMessage();
                uiModelDateText = uiModel.getDeliveryWindow();
                uiModelDriverText = uiModel.getDriverName();
                uiModelStatusTextColor = uiModel.getStatusColorRes();
                uiModelServiceText = uiModel.getStatusText();
                uiModelIdText = uiModel.getReference();
                uiModelAssignedRound = uiModel.getParcelLabel();
                refuseToWorkOnUiModel = uiModel.getRefuseToWorkOnUIModel();
            } else {
                refuseToWorkOnUiModel = null;
                uiModelDateText = null;
                uiModelDriverText = null;
                uiModelStatusTextColor = 0;
                uiModelServiceText = null;
                uiModelIdText = null;
                uiModelAssignedRound = null;
                uiModelStatusTextRes = 0;
                uiModelTypeText = null;
                uiModelScannedItemCountText = null;
                uiModelBarcodeText = null;
                uiModelOldStatusText = null;
            }
            // Whether the round text is null is recorded for the fallback step below. The local
            // flags also get 0x2000 when it is null and 0x1000 otherwise.
            uiModelAssignedRoundNull = uiModelAssignedRound == null;
            if (uiModelFlags != 0L) {
                dirtyFlags |= uiModelAssignedRoundNull ? 0x2000L : 0x1000L;
            }
        } else {
            refuseToWorkOnUiModel = null;
            uiModelDateText = null;
            uiModelDriverText = null;
            uiModelStatusTextColor = 0;
            uiModelServiceText = null;
            uiModelIdText = null;
            uiModelAssignedRoundNull = false;
            uiModelAssignedRound = null;
            uiModelStatusTextRes = 0;
            uiModelTypeText = null;
            uiModelScannedItemCountText = null;
            uiModelBarcodeText = null;
            uiModelOldStatusText = null;
        }
        uiModelFlags = dirtyFlags & 0xc00L;
        if (uiModelFlags != 0L) {
            // A missing parcel label is replaced by the no_round_assigned string. With a null
            // model, getParcelLabel is never called, the value stays null, and this text is shown.
            if (uiModelAssignedRoundNull) {
                uiModelAssignedRound = assignedRoundText.getResources().getString(R.string.no_round_assigned);
            }
        } else {
            uiModelAssignedRound = null;
        }
        // Values are pushed only when the model or a full rebind is pending. A change reported by
        // a child alone (bits 0x1 to 0x200) skips this block.
        if (uiModelFlags != 0L) {
            this.refuseToWorkOnView.setUiModel(refuseToWorkOnUiModel);
            this.barcodeLabel.setValue(uiModelBarcodeText);
            this.dateLabel.setValue(uiModelDateText);
            this.driverLabel.setValue(uiModelDriverText);
            this.idLabel.setValue(uiModelIdText);
            this.scannedItemsLabel.setValue(uiModelScannedItemCountText);
            this.oldStatusLabel.setValue(uiModelOldStatusText);
            // The chip receives resource ids, not resolved colour or text; with a null model both
            // ids are 0.
            this.statusChip.setColorRes(uiModelStatusTextColor);
            this.statusChip.setTextRes(uiModelStatusTextRes);
            TextViewBindingAdapter.setText(this.assignedRoundText, uiModelAssignedRound);
            this.serviceLabel.setValue(uiModelServiceText);
            this.typeLabel.setValue(uiModelTypeText);
        }
        // Captions are fixed strings, so they are set only on a full rebind from invalidateAll and
        // not on every model change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.barcodeLabel.setLabel(getRoot().getResources().getString(R.string.barcode));
            this.dateLabel.setLabel(getRoot().getResources().getString(R.string.date));
            this.driverLabel.setLabel(getRoot().getResources().getString(R.string.driver));
            this.idLabel.setLabel(getRoot().getResources().getString(R.string.id));
            this.scannedItemsLabel.setLabel(getRoot().getResources().getString(R.string.scanned_items));
            this.oldStatusLabel.setLabel(getRoot().getResources().getString(R.string.old_status));
            this.serviceLabel.setLabel(getRoot().getResources().getString(R.string.round_step_service));
            this.typeLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        // Children run their own pending bindings last, after this pass has handed them new
        // values, so those values reach their views in the same pass.
        executeBindingsOn(statusChip);
        executeBindingsOn(idLabel);
        executeBindingsOn(scannedItemsLabel);
        executeBindingsOn(serviceLabel);
        executeBindingsOn(barcodeLabel);
        executeBindingsOn(typeLabel);
        executeBindingsOn(dateLabel);
        executeBindingsOn(driverLabel);
        executeBindingsOn(oldStatusLabel);
        executeBindingsOn(refuseToWorkOnView);
    }
}
