/*
 * Binds one round step row to a RoundStepItem. setItem stores the item, marks it dirty and
 * schedules a rebind. executeBindings then reads the item's fields, follows RoundStep → Parcel →
 * Location to get the address, and writes text, visibility and icons into the row's views and into
 * three included bindings (status chip, count label, detail label). Each change source owns one
 * bit of mDirtyFlags: the included bindings 0x1–0x4, the item 0x8 and full invalidation 0x10.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the included bindings,
 * and executeBindings ends by flushing them so their values land in the same pass.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.core.model.Location;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.RoundStep;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepItemUiModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class RoundStepDetailItemBindingImpl extends RoundStepDetailItemBinding  {

    /**
     * Include table for 17 binding slots: the root at slot 0 includes the status chip layout at
     * slot 11 and the two label layouts at slots 12 and 13.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
                new String[] {"view_status_chip", "view_label", "view_label"},
                new int[] {11, 12, 13},
                new int[] {R.layout.view_status_chip, R.layout.view_label, R.layout.view_label});
        // Views that have ids but no binding expressions take slots 14 to 16, so together with the
        // includes the slots run from 0 to 16, which is why the include table is sized 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 14);
        sViewsWithIds.put(R.id.guide_end, 15);
        sViewsWithIds.put(R.id.data_barrier, 16);
    }

    public RoundStepDetailItemBindingImpl(DataBindingComponent component, View view, TextView addressText,
            TextView extraText, ConstraintLayout container, TextView detailText, LabelBinding detailLabel,
            ImageView leadingIcon, ImageView trailingIcon, ImageView statusIcon, TextView subtitleText,
            TextView timeText, ViewStatusChipBinding statusChip, TextView titleText, LabelBinding countLabel,
            TextView indicatorText) {
        super(component, view, addressText, extraText, container, detailText, detailLabel, leadingIcon,
                trailingIcon, statusIcon, subtitleText, timeText, statusChip, titleText, countLabel, indicatorText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns only the full-invalidation bit rather than OR-ing it in. The 0x18
                // mask in executeBindings treats 0x10 as covering every item-based view, and the
                // 0x10 check also sets the fixed caption strings.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated separately
        // or their views would keep stale values.
        statusChip.invalidateAll();
        countLabel.invalidateAll();
        detailLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if any of the three included bindings
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChip.hasPendingBindings()) {
            return true;
        }
        if (countLabel.hasPendingBindings()) {
            return true;
        }
        if (detailLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only variable id 23 is accepted; it is the same id setItem notifies. Any other id
        // returns false so the caller knows this layout has no such variable.
        if (23 == variableId) {
            setItem((RoundStepItemUiModel.RoundStepItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(RoundStepItemUiModel.RoundStepItem Item) {
        // The item is stored before the dirty bit is set, so the next executeBindings reads the
        // new value. A null item is allowed, and every derived value then falls back to null, 0 or
        // false.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // This only notifies listeners and schedules a rebind; the views are updated later by
        // executeBindings, not here.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same lifecycle owner so any LiveData they observe follows
        // the row's lifecycle.
        statusChip.setLifecycleOwner(lifecycleOwner);
        countLabel.setLifecycleOwner(lifecycleOwner);
        detailLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the included binding: 0 is the status chip, 1 the count label and 2
        // the detail label. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusChip((ViewStatusChipBinding) object, fieldId);
            case 1 :
                return onChangeCountLabel((LabelBinding) object, fieldId);
            case 2 :
                return onChangeDetailLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusChip(ViewStatusChipBinding StatusChip, int fieldId) {
        // Only a change of all properties (BR._all) sets the bit and returns true to request a
        // rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountLabel(LabelBinding CountLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailLabel(LabelBinding DetailLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setItem that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local so the whole pass works on one item even if setItem
        // runs at the same time.
        RoundStepItemUiModel.RoundStepItem item = mItem;
        String itemExtraText = null;
        String itemEta = null;
        String itemTimeWindow = null;
        String itemSubtitle = null;
        String itemTime = null;
        String roundStepTitle = null;
        String locationAddress = null;
        Integer itemStatusColorRes = null;
        int itemStatusTextRes = 0;
        int itemDetailTextRes = 0;
        int itemTitleDrawableRes = 0;
        int relatedStepSequence = 0;
        boolean itemShowEta = false;
        boolean itemShowDetailText = false;
        boolean itemShowLeadingIcon = false;
        boolean itemShowTrailingIcon = false;
        boolean itemShowStatusIcon = false;
        boolean itemShowTime = false;
        boolean itemShowIndicator = false;

        // 0x18 is the item bit 0x8 plus the full-invalidation bit 0x10. When only the included
        // bindings changed (0x1–0x4), this block is skipped and only the executeBindingsOn calls
        // at the end run.
        if ((dirtyFlags & 0x18L) != 0) {
                RoundStep roundStep = null;
                RoundStep relatedStep = null;
                if (item != null) {
                    itemExtraText = item.getContactName();
                    relatedStep = item.getDependencyRound();
                    itemShowIndicator = item.getHasSecondarySequence();
                    // the ETA label is only shown when enabled and there is a value
                    if (item.isEstimatedTimeAvailableVisible()) {
                        String eta = item.getArrivalTimeText();
                        // For example, with the flag enabled and an arrival text of "",
                        // itemShowEta stays false; with "5 min" it becomes true.
                        if (eta != null && eta.length() != 0) {
                            itemShowEta = true;
                        }
                    }
                    itemShowTime = item.isStepList();
                    itemTimeWindow = item.getTimeWindowText();
                    itemDetailTextRes = item.detailTextRes;
                    itemTitleDrawableRes = item.getIconRes();
                    itemStatusColorRes = item.getStatusIconRes();
                    itemStatusTextRes = item.getStatusLabelRes();
                    itemShowLeadingIcon = item.isReorderable();
                    itemSubtitle = item.getSequenceText();
                    itemShowDetailText = item.getHasDependency();
                    // The arrival text is passed to the detail label even when that label is
                    // hidden.
                    itemEta = item.getArrivalTimeText();
                    roundStep = item.getRoundStep();
                    itemTime = item.time;
                    itemShowTrailingIcon = item.isDeleteSteps();
                    itemShowStatusIcon = item.showStatusIcon;
                }
                // With no related step the boxed sequence is null, and safeUnbox below turns it
                // into 0, so the detail text is then formatted with 0.
                Integer relatedStepSequenceBoxed = relatedStep != null ? relatedStep.getSequence() : null;
                Parcel parcel = null;
                // The title, parcel and address each stay null when any link in RoundStep → Parcel
                // → Location is missing, and the address view then receives null.
                if (roundStep != null) {
                    roundStepTitle = roundStep.getTaskId();
                    parcel = roundStep.getParcel();
                }
                relatedStepSequence = ViewDataBinding.safeUnbox(relatedStepSequenceBoxed);
                Location location = null;
                if (parcel != null) {
                    location = parcel.getLocation();
                }
                if (location != null) {
                    locationAddress = location.getAddress();
                }
        }

        // This uses the same mask as the read above, so views are written only in passes where
        // their values were recomputed.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, locationAddress);
            TextViewAdaptersKt.setTextOrDash(this.extraText, itemExtraText);
            ViewAdaptersKt.setVisible(this.detailText, itemShowDetailText);
            // formats the related step's sequence into the item's string resource, if it has one
            if (itemDetailTextRes != 0) {
                // For example, a related step with sequence 3 is passed as the single format
                // argument. When the resource id is 0 nothing is written, and the view keeps its
                // earlier text.
                this.detailText.setText(this.detailText.getContext().getString(itemDetailTextRes,
                        Integer.valueOf(relatedStepSequence)));
            }
            // Visibility is set on the included label's root view, while its value goes through
            // the label's own setter and reaches the screen when executeBindingsOn runs below.
            ViewAdaptersKt.setVisible(this.detailLabel.getRoot(), itemShowEta);
            this.detailLabel.setValue(itemEta);
            ViewAdaptersKt.setVisible(this.leadingIcon, itemShowLeadingIcon);
            ViewAdaptersKt.setVisible(this.trailingIcon, itemShowTrailingIcon);
            ViewAdaptersKt.setVisible(this.statusIcon, itemShowStatusIcon);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            TextViewBindingAdapter.setText(this.timeText, itemTime);
            ViewAdaptersKt.setVisible(this.timeText, itemShowTime);
            // itemStatusColorRes is an Integer and is null when there is no item; the chip
            // receives it as it is.
            this.statusChip.setColorRes(itemStatusColorRes);
            this.statusChip.setTextRes(itemStatusTextRes);
            TextViewAdaptersKt.setLeftDrawable(this.titleText, itemTitleDrawableRes);
            TextViewBindingAdapter.setText(this.titleText, roundStepTitle);
            this.countLabel.setValue(itemTimeWindow);
            ViewAdaptersKt.setVisible(this.indicatorText, itemShowIndicator);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The ETA and time-window captions are fixed strings, so they are set only after
            // invalidateAll, not on every item change.
            this.detailLabel.setLabel(getRoot().getResources().getString(R.string.eta));
            this.countLabel.setLabel(getRoot().getResources().getString(R.string.time_window));
        }
        // Each included binding is flushed in this pass so the values set on it above appear
        // together with the row's own views.
        executeBindingsOn(statusChip);
        executeBindingsOn(countLabel);
        executeBindingsOn(detailLabel);
    }

    /**
     * This holds one bit per change source: 0x1 status chip, 0x2 count label, 0x4 detail label,
     * 0x8 item and 0x10 full invalidation. Every access in this class happens inside
     * synchronized(this).
     */
    public long mDirtyFlags;
}
