/*
 * Binds one scanned-item row. setScannedItem and setRefuseToWork store their input, set a dirty
 * bit and request a rebind. executeBindings later reads those inputs, derives texts, visibility,
 * padding, progress and color, and pushes them into the views and the seven included layouts. Bits
 * in mDirtyFlags decide which groups of views are rewritten: 0x100 for the item, 0x200 for the
 * flag, 0x80 for the theme color LiveData, 0x400 for a full refresh, and 0x1 to 0x40 for changes
 * reported by the includes. Flags are only read or written under the object's lock, while view
 * writes happen outside it. The action button's click returns through _internalCallbackOnClick to
 * the item's remove callback.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel;
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundScanningItemUiModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import kotlin.jvm.functions.Function0;

public class RoundScanningItemBindingImpl extends RoundScanningItemBinding implements OnClickListener.Listener {

    /**
     * There are 23 slots, one per bound view. Slots 0 to 8 are views with bindings, 9 to 15 are
     * included layouts and 16 to 22 are id-only views. mapBindings fills an array of this size,
     * and the private constructor casts its entries by index.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final OnClickListener mCallback1;

    static {
        // The ConstraintLayout in slot 1 hosts the status chip, the quantity chip and the
        // refuse-to-work include, in slots 9, 10 and 15.
        sIncludes.setIncludes(1, new String[]{"view_status_chip", "view_status_chip", "view_task_item_refuse_to_work_on"},
                new int[]{9, 10, 15},
                new int[]{R.layout.view_status_chip, R.layout.view_status_chip,
                R.layout.view_task_item_refuse_to_work_on});
        // The GridLayout in slot 6 hosts the item name, barcode, quantity and type label includes
        // in slots 11 to 14. Slot 13 is the clickable one.
        sIncludes.setIncludes(6, new String[]{"view_label", "view_label", "view_clickable_label", "view_label"},
                new int[]{11, 12, 13, 14},
                new int[]{R.layout.view_label, R.layout.view_label, R.layout.view_clickable_label, R.layout.view_label});
        // Views with an id but no binding expression still get slots 16 to 22 so mapBindings can
        // reach them. This class keeps no field for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parcel_item_guide_start, 16);
        sViewsWithIds.put(R.id.parcel_item_guide_end, 17);
        sViewsWithIds.put(R.id.status_barrier, 18);
        sViewsWithIds.put(R.id.item_detail, 19);
        sViewsWithIds.put(R.id.progress_barrier, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.remove_item_divider, 22);
    }

    public RoundScanningItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Maps the inflated tree into the 23-slot array first, because the superclass constructor
        // needs the views as arguments.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RoundScanningItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TaskItemRefuseToWorkOnViewBinding) bindings[15]
            , (LabelBinding) bindings[12]
            , (MaterialButton) bindings[8]
            , (MaterialCardView) bindings[0]
            , (ViewStatusChipBinding) bindings[9]
            , (GridLayout) bindings[6]
            , (LabelBinding) bindings[11]
            , (TextView) bindings[2]
            , (ViewStatusChipBinding) bindings[10]
            , (TextView) bindings[5]
            , (ClickableViewLabelBinding) bindings[13]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (LinearProgressIndicator) bindings[4]
            , (LabelBinding) bindings[14]
            );
        // Each included layout is registered with setContainedBinding so it is tied to this
        // binding. Each plain view has its tag reset to null once mapped.
        setContainedBinding(this.refuseToWorkView);
        setContainedBinding(this.barcodeLabel);
        this.actionButton.setTag(null);
        this.card.setTag(null);
        setContainedBinding(this.statusChip);
        this.infoGrid.setTag(null);
        // mboundView0 is the ConstraintLayout in slot 1, not the root card in slot 0. Its bottom
        // padding is rebound from the item.
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setContainedBinding(this.itemNameLabel);
        this.orderNumberText.setTag(null);
        setContainedBinding(this.quantityChip);
        this.quantityText.setTag(null);
        setContainedBinding(this.quantityLabel);
        this.removeItemLayout.setTag(null);
        this.itemNameText.setTag(null);
        this.quantityProgress.setTag(null);
        setContainedBinding(this.typeLabel);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 alone matches every mask tested in
                // executeBindings (0x580, 0x500, 0x600 and 0x400), so a full refresh rewrites
                // every view.
                mDirtyFlags = 0x400L;
        }
        // Each include is invalidated as well, so the executeBindingsOn calls at the end of
        // executeBindings rebind them fully.
        statusChip.invalidateAll();
        quantityChip.invalidateAll();
        itemNameLabel.invalidateAll();
        barcodeLabel.invalidateAll();
        quantityLabel.invalidateAll();
        typeLabel.invalidateAll();
        refuseToWorkView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock first, then asks each include. Any one
            // with pending work makes the whole row pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChip.hasPendingBindings()) {
            return true;
        }
        if (quantityChip.hasPendingBindings()) {
            return true;
        }
        if (itemNameLabel.hasPendingBindings()) {
            return true;
        }
        if (barcodeLabel.hasPendingBindings()) {
            return true;
        }
        if (quantityLabel.hasPendingBindings()) {
            return true;
        }
        if (typeLabel.hasPendingBindings()) {
            return true;
        }
        if (refuseToWorkView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 39 is the scanned item and 15 is the refuse-to-work flag. Any other id
        // returns false, which tells the caller this layout has no such variable. The flag must be
        // a non-null Boolean because it is unboxed.
        if (39 == variableId) {
            setScannedItem((RoundScanningItemUiModel.ScannedItemUiModel) variable);
        }
        else if (15 == variableId) {
            setRefuseToWork((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setScannedItem(RoundScanningItemUiModel.ScannedItemUiModel ScannedItem) {
        // The field is written before the bit is set. executeBindings clears the bits before it
        // reads the field, so the rebind that follows sees this item.
        this.mScannedItem = ScannedItem;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of property 39, then schedules executeBindings. Bits from several
        // setter calls accumulate until that pass clears them.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public final void setRefuseToWork(boolean RefuseToWork) {
        this.mRefuseToWork = RefuseToWork;
        synchronized(this) {
            // Bit 0x200 lies only in mask 0x600, so toggling the flag changes nothing but the
            // include's loading state.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that each include observes its own LiveData with the same
        // lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        statusChip.setLifecycleOwner(lifecycleOwner);
        quantityChip.setLifecycleOwner(lifecycleOwner);
        itemNameLabel.setLifecycleOwner(lifecycleOwner);
        barcodeLabel.setLifecycleOwner(lifecycleOwner);
        quantityLabel.setLifecycleOwner(lifecycleOwner);
        typeLabel.setLifecycleOwner(lifecycleOwner);
        refuseToWorkView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 are the included layouts. Slot 7 is the primary-color LiveData that
        // executeBindings registers. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusChip((ViewStatusChipBinding) object, fieldId);
            case 1 :
                return onChangeQuantityLabel((ClickableViewLabelBinding) object, fieldId);
            case 2 :
                return onChangeItemNameLabel((LabelBinding) object, fieldId);
            case 3 :
                return onChangeBarcodeLabel((LabelBinding) object, fieldId);
            case 4 :
                return onChangeTypeLabel((LabelBinding) object, fieldId);
            case 5 :
                return onChangeRefuseToWorkView((TaskItemRefuseToWorkOnViewBinding) object, fieldId);
            case 6 :
                return onChangeQuantityChip((ViewStatusChipBinding) object, fieldId);
            case 7 :
                return onChangeScannedItemRefuseToWorkUiModelPrimaryColor((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit and returns true, which lets the base class schedule a rebind; any
     * other id is ignored. The same pattern repeats below for bits 0x2 to 0x80. Bits 0x1 to 0x40
     * fall in none of the masks that executeBindings tests, so they only mark this binding
     * pending. The includes themselves are refreshed by executeBindingsOn.
     */
    private boolean onChangeStatusChip(ViewStatusChipBinding StatusChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantityLabel(ClickableViewLabelBinding QuantityLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNameLabel(LabelBinding ItemNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarcodeLabel(LabelBinding BarcodeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeLabel(LabelBinding TypeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefuseToWorkView(TaskItemRefuseToWorkOnViewBinding RefuseToWorkView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantityChip(ViewStatusChipBinding QuantityChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScannedItemRefuseToWorkUiModelPrimaryColor(LiveData ScannedItemRefuseToWorkUiModelPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 lies in mask 0x580. A new theme value therefore re-reads the
                    // LiveData and recolors the progress bar without rewriting the other item
                    // views.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter called during this pass
            // then sets fresh bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both inputs are copied to locals once, and the rest of the pass works only on these
        // copies.
        RoundScanningItemUiModel.ScannedItemUiModel scannedItem = mScannedItem;
        boolean refuseToWork = mRefuseToWork;
        TaskItemRefuseToWorkOnUIModel refuseToWorkUiModel;
        String orderNumber;
        float paddingBottom;
        boolean damaged;
        String name;
        String barcode;
        int quantityStatusText;
        boolean removable;
        int quantityIcon;
        boolean showQuantity;
        String itemName;
        String quantityValue;
        Integer quantityStatusColor;
        int itemQuantity;
        boolean orderNumberMissing;
        String primaryColor;
        String itemType;
        int scannedQuantity;

        // 0x100: scannedItem, 0x80: scannedItem.refuseToWorkUiModel.primaryColor
        if ((dirtyFlags & 0x580L) != 0L) {
            long scannedItemFlags = dirtyFlags & 0x500L;
            if (scannedItemFlags != 0L) {
                ParcelItem parcelItem;
                // A null item gives zeros, nulls and false. The texts are then cleared and the
                // damaged chip, the quantity views and the remove layout are hidden.
                if (scannedItem != null) {
                    damaged = scannedItem.isFlagged();
                    removable = scannedItem.isRemovable();
                    quantityStatusText = scannedItem.getLabelResId();
                    quantityStatusColor = scannedItem.getStatusResId();
                    parcelItem = scannedItem.getParcelItem();
                    quantityValue = scannedItem.getQuantityText();
                    showQuantity = scannedItem.getHasMultipleItems();
                    quantityIcon = scannedItem.getIconResId();
                    // A non-null item must carry a non-null parcel item here, because its name is
                    // read without a check.
                    name = scannedItem.getParcelItem().getName();
                    orderNumber = scannedItem.getOrderNumber();
                }
                else {
                    quantityStatusText = 0;
                    quantityStatusColor = null;
                    parcelItem = null;
                    quantityValue = null;
                    showQuantity = false;
                    quantityIcon = 0;
                    name = null;
                    orderNumber = null;
                    damaged = false;
                    removable = false;
                }
                if (scannedItemFlags != 0L) {
                    dirtyFlags |= removable ? 0x1000L : 0x800L;
                }
                View rootView = this.mboundView0;
                // Removable rows get margin_zero bottom padding and show the remove layout. Other
                // rows get margin_extra_small.
                if (removable) {
                    paddingBottom = rootView.getResources().getDimension(R.dimen.margin_zero);
                }
                else {
                    paddingBottom = rootView.getResources().getDimension(R.dimen.margin_extra_small);
                }
                // A missing order number is shown later as "0" inside the order label.
                orderNumberMissing = orderNumber == null;
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= orderNumberMissing ? 0x4000L : 0x2000L;
                }
                Integer scannedQuantityBoxed;
                if (parcelItem != null) {
                    itemName = parcelItem.getName();
                    itemQuantity = parcelItem.getQuantity();
                    barcode = parcelItem.getBarcode();
                    scannedQuantityBoxed = parcelItem.getProcessedQuantity();
                    itemType = parcelItem.getType();
                }
                else {
                    scannedQuantityBoxed = null;
                    itemType = null;
                    itemName = null;
                    itemQuantity = 0;
                    barcode = null;
                }
                // safeUnbox turns a null processed quantity into 0, so the progress bar shows as
                // empty.
                scannedQuantity = ViewDataBinding.safeUnbox(scannedQuantityBoxed);
            }
            else {
                paddingBottom = 0.0F;
                scannedQuantity = 0;
                orderNumberMissing = false;
                quantityStatusText = 0;
                quantityStatusColor = null;
                itemType = null;
                quantityValue = null;
                itemName = null;
                showQuantity = false;
                quantityIcon = 0;
                name = null;
                orderNumber = null;
                damaged = false;
                removable = false;
                itemQuantity = 0;
                barcode = null;
            }
            // The refuse-to-work model is looked up even when only the theme changed, because the
            // LiveData to observe is reached through it.
            if (scannedItem != null) {
                refuseToWorkUiModel = scannedItem.getTaskItemRefuseToWorkOnUIModel();
            }
            else {
                refuseToWorkUiModel = null;
            }
            LiveData primaryColorData;
            if (refuseToWorkUiModel != null) {
                primaryColorData = refuseToWorkUiModel.getMetadataViewModel().getPlatformTheme();
            }
            else {
                primaryColorData = null;
            }
            // Slot 7 is re-pointed on each pass through this block. A new LiveData replaces the
            // old observer and a null one drops it. Later emissions reach onFieldChange as slot 7.
            updateLiveDataRegistration(7, primaryColorData);
            if (primaryColorData != null) {
                // Reads the current value once. The value is null while the LiveData has not been
                // given one.
                primaryColor = (String) primaryColorData.getValue();
            }
            else {
                primaryColor = null;
            }
        }
        else {
            // Only include or flag bits changed, so every local gets a default value. None of
            // these defaults reaches a view, because the writes below are gated by the same masks.
            paddingBottom = 0.0F;
            refuseToWorkUiModel = null;
            name = null;
            damaged = false;
            primaryColor = null;
            scannedQuantity = 0;
            removable = false;
            itemQuantity = 0;
            quantityStatusColor = null;
            itemType = null;
            quantityValue = null;
            itemName = null;
            showQuantity = false;
            barcode = null;
            orderNumber = null;
            orderNumberMissing = false;
            quantityStatusText = 0;
            quantityIcon = 0;
        }
        long invalidatedFlags = dirtyFlags & 0x400L;
        // The damaged chip text is constant, so it is resolved only on a full refresh. The chip's
        // visibility follows the item's flagged state instead.
        int damagedText = invalidatedFlags != 0L ? R.string.damaged : 0;
        long refuseToWorkFlags = dirtyFlags & 0x600L;
        long scannedItemFlags = dirtyFlags & 0x500L;
        String orderNumberLabel;
        if (scannedItemFlags != 0L) {
            // Example: a null order number formats "0" into order_nr_string, while a present one
            // is formatted as is.
            String shownOrderNumber = orderNumberMissing ? "0" : orderNumber;
            orderNumberLabel = this.orderNumberText.getResources().getString(R.string.order_nr_string, shownOrderNumber);
        }
        else {
            orderNumberLabel = null;
        }
        // The loading state depends only on the flag (0x200) or on a full refresh (0x400).
        if (refuseToWorkFlags != 0L) {
            this.refuseToWorkView.setLoading(refuseToWork);
        }
        // Each item-derived value is rewritten together on an item change or a full refresh. The
        // values given to include setters take effect when the includes are rebound at the end.
        if (scannedItemFlags != 0L) {
            this.refuseToWorkView.setUiModel(refuseToWorkUiModel);
            this.barcodeLabel.setValue(barcode);
            ViewAdaptersKt.setVisible(this.statusChip.getRoot(), damaged);
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, paddingBottom);
            this.itemNameLabel.setValue(itemName);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumberLabel);
            this.quantityChip.setColorRes(quantityStatusColor);
            this.quantityChip.setTextRes(quantityStatusText);
            // showQuantity comes from getHasMultipleItems and drives the quantity text, the
            // quantity label and the progress bar together.
            ViewAdaptersKt.setVisible(this.quantityText, showQuantity);
            TextViewBindingAdapter.setText(this.quantityText, quantityValue);
            this.quantityLabel.setImageResource(quantityIcon);
            this.quantityLabel.setVisible(showQuantity);
            this.quantityLabel.setSubtitle(quantityValue);
            ViewAdaptersKt.setVisible(this.removeItemLayout, removable);
            TextViewBindingAdapter.setText(this.itemNameText, name);
            ViewAdaptersKt.setVisible(this.quantityProgress, showQuantity);
            // Example: a quantity of 5 with 3 processed gives a bar at 3 of 5. A null processed
            // quantity gives 0 of 5.
            this.quantityProgress.setMax(itemQuantity);
            BindingAdaptersKt.setIndicatorProgress(this.quantityProgress, scannedQuantity);
            this.typeLabel.setValue(itemType);
        }
        if (invalidatedFlags != 0L) {
            // Static label texts and the click listener change only on a full refresh, which the
            // constructor triggers once.
            this.barcodeLabel.setLabel(getRoot().getResources().getString(R.string.barcode));
            this.actionButton.setOnClickListener(this.mCallback1);
            this.statusChip.setTextRes(damagedText);
            this.itemNameLabel.setLabel(getRoot().getResources().getString(R.string.item_name));
            this.quantityLabel.setText(getRoot().getResources().getString(R.string.quantity));
            this.typeLabel.setLabel(getRoot().getResources().getString(R.string.type));
        }
        if ((dirtyFlags & 0x580L) != 0L) {
            // The bar is recolored on a theme emission as well as on an item change, because a new
            // item may lead to a different refuse-to-work model. A null color is passed to the
            // adapter as it is.
            PrimaryColorAdaptersKt.applyLinearIndicatorColor(this.quantityProgress, primaryColor);
        }
        // Runs each include's pending work now, so the values set above reach their views in this
        // same pass.
        ViewDataBinding.executeBindingsOn(statusChip);
        ViewDataBinding.executeBindingsOn(quantityChip);
        ViewDataBinding.executeBindingsOn(itemNameLabel);
        ViewDataBinding.executeBindingsOn(barcodeLabel);
        ViewDataBinding.executeBindingsOn(quantityLabel);
        ViewDataBinding.executeBindingsOn(typeLabel);
        ViewDataBinding.executeBindingsOn(refuseToWorkView);
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // sourceId is not checked because mCallback1 is the only callback. A null item or a null
        // remove callback makes the click do nothing.
        RoundScanningItemUiModel.ScannedItemUiModel scannedItem = mScannedItem;
        if (scannedItem != null) {
            Function0 scannedItemOnRemoveItemClick = scannedItem.getOnRemoveItemClick();
            if (scannedItemOnRemoveItemClick != null) {
                scannedItemOnRemoveItemClick.invoke();
            }
        }
    }

}
