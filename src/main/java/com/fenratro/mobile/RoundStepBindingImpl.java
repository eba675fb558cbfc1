/*
 * Binds one stop row of a round. setStop stores the stop model, sets bit 0x2 and requests a
 * rebind. executeBindings then reads the model and writes the status chip, the id, address,
 * contact name, item info, ETA and duration texts, and the visibility of the ETA, contact name and
 * contact view. mDirtyFlags uses 0x1 for status chip changes, 0x2 for the stop and 0x4 for a full
 * refresh. Only 0x2 and 0x4 decide whether the row's views are rewritten. The nested status chip
 * is invalidated, checked and executed along with this binding.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel;
import com.fenratro.mobile.shared.util.DateTimeUtilKt;

import java.time.OffsetDateTime;

public class RoundStepBindingImpl extends RoundStepBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(1, new String[]{"view_status_chip"}, new int[]{9}, new int[]{R.layout.view_status_chip});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrierParamsTop, 10);
        sViewsWithIds.put(R.id.guideRightColumnStart, 11);
        sViewsWithIds.put(R.id.icon, 12);
    }

    @Override
    public final void setStop(RoundStepUiModel.Stop Stop) {
        this.stop = Stop;
        synchronized (this) {
            // Bit 0x2 lies in the 0x6 mask, so the next executeBindings rewrites every stop view.
            mDirtyFlags |= 0x2L;
        }
        // Property id 39 is the same id that setVariable accepts for the stop.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a setStop during this pass
            // schedules another rebind.
            mDirtyFlags = 0L;
        }
        RoundStepUiModel.Stop stop = this.stop;
        long stopFlags = dirtyFlags & 0x6L;
        Integer statusColor = null;
        String formattedEta = null;
        String address;
        boolean etaVisible;
        String itemInfo;
        String contactName;
        String stopId;
        Integer statusText;
        boolean showContactView;
        boolean hasContactName;
        String duration;
        String etaValue;

        // A null stop takes the default branch. All texts are cleared, the status chip gets null
        // color and text, and the ETA, contact name and contact view are made invisible.
        if (stopFlags != 0L && stop != null) {
            address = stop.getAddressText();
            // The ETA becomes visible only when the stop asks for its original ETA and the arrive
            // time formats to a non-empty string. Example: getDisplayOriginalEta is true and the
            // arrive time is null. That gives null, then "", length 0, so etaVisible is false.
            if (stop.getDisplayOriginalEta()) {
                OffsetDateTime shownEta = stop.getRoundStep().getArriveTime();
                String shownEtaText;
                if (shownEta != null) {
                    shownEtaText = stop.getDateFormatter().formatTime(shownEta);
                } else {
                    shownEtaText = null;
                }
                etaVisible = (shownEtaText == null ? "" : shownEtaText).length() > 0;
            } else {
                etaVisible = false;
            }
            itemInfo = stop.getDimensionsLabel();
            Parcel parcel = stop.getRoundStep().getParcel();
            if (parcel != null) {
                contactName = parcel.getContact().getName();
            } else {
                contactName = null;
            }
            // With no parcel, the contact name text becomes empty rather than null.
            if (contactName == null) {
                contactName = "";
            }
            statusColor = stop.getStatusIconRes();
            stopId = stop.getStopTitle();
            statusText = stop.getStatusTextRes();
            showContactView = stop.getShowContactView();
            Parcel checkedParcel = stop.getRoundStep().getParcel();
            String checkedContactName;
            if (checkedParcel != null) {
                checkedContactName = checkedParcel.getContact().getName();
            } else {
                checkedContactName = null;
            }
            // The name is read again from the parcel. The view is visible only when that name is
            // non-null and non-empty.
            hasContactName = checkedContactName != null && checkedContactName.length() != 0;
            // The service time is widened to long and formatted by formatSecondsOfDay.
            duration = DateTimeUtilKt.formatSecondsOfDay((long) stop.getRoundStep().getServiceTime());
            OffsetDateTime eta = stop.getRoundStep().getArriveTime();
            if (eta != null) {
                formattedEta = stop.getDateFormatter().formatTime(eta);
            }
            // The ETA text is written even when etaVisible is false, in which case it stays
            // hidden. A null arrive time shows as an empty string.
            etaValue = formattedEta == null ? "" : formattedEta;
        } else {
            etaVisible = false;
            hasContactName = false;
            showContactView = false;
            address = null;
            etaValue = null;
            itemInfo = null;
            contactName = null;
            stopId = null;
            statusText = null;
            duration = null;
        }

        if (stopFlags != 0L) {
            this.statusChip.setColorRes(statusColor);
            this.statusChip.setTextRes(statusText);
            TextViewBindingAdapter.setText(this.idText, stopId);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.contactNameText, contactName);
            // INVISIBLE rather than GONE, so each hidden view keeps its space in the layout.
            this.contactNameText.setVisibility(hasContactName ? View.VISIBLE : View.INVISIBLE);
            TextViewBindingAdapter.setText(this.infoText, itemInfo);
            TextViewBindingAdapter.setText(this.etaText, etaValue);
            this.etaText.setVisibility(etaVisible ? View.VISIBLE : View.INVISIBLE);
            this.contactView.setVisibility(showContactView ? View.VISIBLE : View.INVISIBLE);
            TextViewBindingAdapter.setText(this.durationText, duration);
        }
        // The color and text given to the status chip take effect when its pending bindings run
        // here.
        ViewDataBinding.executeBindingsOn(statusChip);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits under the lock first, then the chip's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusChip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches the 0x6 mask, which forces a full rewrite of the stop views.
            mDirtyFlags = 0x4L;
        }
        statusChip.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the status chip. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStatusChip((ViewStatusChipBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatusChip(ViewStatusChipBinding StatusChip, int fieldId) {
        // Bit 0x1 lies outside the 0x6 mask, so a chip change only marks this binding pending. The
        // chip rebinds itself through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusChip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 39 is the stop. Other ids return false.
        if (39 == variableId) {
            setStop((RoundStepUiModel.Stop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public RoundStepBindingImpl(DataBindingComponent component, View view, ViewStatusChipBinding statusChip,
            TextView idText, TextView addressText, TextView contactNameText, TextView infoText, TextView etaText,
            TextView contactView, TextView durationText) {
        // Passes the views straight to RoundStepBinding. No rebind is scheduled here.
        super(component, view, statusChip, idText, addressText, contactNameText, infoText, etaText, contactView,
                durationText);
    }
}
