/*
 * Binds a charging stop model to the item's texts and visibility flags, and hands colour and text
 * resources to an included status chip binding. setCharging stores the model, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits, derives texts and three
 * visibility flags from the step's charging state, times and service time, writes them, and then
 * runs the chip's pending bindings. Invalidation, pending checks and the lifecycle owner are
 * passed down to the chip, and the chip's own change notices set a separate dirty bit.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.core.model.ChargingState;
import com.fenratro.core.model.RoundStep;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.resource.providers.StringProvider;
import com.fenratro.mobile.shared.util.DateTimeUtilKt;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class RoundStepChargingBindingImpl extends RoundStepChargingBinding {

    /**
     * Eleven view slots in total; the chip layout is included in the view at slot 1 and its
     * binding fills slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
            new String[] {"view_status_chip"},
            new int[] {9},
            new int[] {R.layout.view_status_chip});
        sViewsWithIds = new SparseIntArray();
        // The icon is mapped by id to slot 10 and has no bound expression.
        sViewsWithIds.put(R.id.icon, 10);
    }
    // dirty flags: 0x1L = statusChip, 0x2L = charging, 0x4L = invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView durationText;
    public final TextView departTimeText;

    public RoundStepChargingBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills an 11-element array from the inflated tree by slot, and the private
        // constructor unpacks it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RoundStepChargingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (ViewStatusChipBinding) bindings[9]
            , (Chronometer) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        ImageView icon = (ImageView) bindings[10];
        // Clears the binding tags the layout put on bound views once they have been mapped.
        this.addressText.setTag(null);
        this.cardLayout.setTag(null);
        // Registers the chip as a contained child so its rebind requests go through this binding.
        setContainedBinding(this.statusChip);
        this.durationTimer.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.durationText = (TextView) bindings[7];
        this.durationText.setTag(null);
        this.departTimeText = (TextView) bindings[8];
        this.departTimeText.setTag(null);
        this.timeLabel.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; with no model yet, every text is written as null and the
        // three visibility flags are passed as false.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // This binding's bits say nothing about the chip, so the chip is invalidated on its own.
        statusChip.invalidateAll();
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 39 is the binding variable id of the round step model
        if (39 == variableId) {
            setCharging((RoundStepUiModel.Stop.Charging) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setCharging(RoundStepUiModel.Stop.Charging charging) {
        this.mCharging = charging;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusChip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the status chip, is the only observed local field.
        if (localFieldId != 0) {
            return false;
        }
        ViewStatusChipBinding statusChipBinding = (ViewStatusChipBinding) object;
        // Field id 0 stands for all of the chip's properties; only that case marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long durationMinutes;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            durationMinutes = 0L;
            mDirtyFlags = 0;
        }
        RoundStepUiModel.Stop.Charging charging = mCharging;
        // Bit 0x1 is masked out, so a change reported only by the chip (dirty 0x1, masked to 0)
        // skips the writes below and only reruns the chip's bindings at the end.
        long changedFlags = dirtyFlags & 0x6L;
        String chargingAddressText = null;
        String durationString = null;
        String serviceTimeString = null;
        String departTimeString = null;
        String chargingStopTitle = null;
        Integer chargingStatusColorRes = null;
        Integer chargingStatusTextRes = null;
        boolean inProgress = false;
        boolean charged = false;
        boolean pending = false;

        if (changedFlags != 0 && charging != null) {
            chargingAddressText = charging.getAddressText();
            RoundStep roundStep = charging.getRoundStep();
            // a missing charging state counts as pending
            ChargingState chargingState = roundStep.getChargingState();
            inProgress = (chargingState == null ? ChargingState.PENDING : chargingState) == ChargingState.IN_PROGRESS;
            charged = (chargingState == null ? ChargingState.PENDING : chargingState) == ChargingState.CHARGED;
            OffsetDateTime departTime = roundStep.getDepartTime();
            if (departTime != null) {
                departTimeString = departTime.format(DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault()));
            }
            if (departTimeString == null) {
                departTimeString = "";
            }
            chargingStatusColorRes = charging.getStatusIconRes();
            chargingStopTitle = charging.getStopTitle();
            chargingStatusTextRes = charging.getStatusTextRes();
            RoundStep timedRoundStep = charging.getRoundStep();
            OffsetDateTime arriveTime = timedRoundStep.getArriveTime();
            if (arriveTime != null) {
                OffsetDateTime endTime = timedRoundStep.getDepartTime();
                if (endTime != null) {
                    // Example: arrival 10:00 and departure 10:45 give 45; a departure of 09:50
                    // gives -10, which leaves durationMinutes at 0.
                    long toMinutes = Duration.between(arriveTime, endTime).toMinutes();
                    // a negative duration is shown as zero minutes
                    if (toMinutes >= 0L) {
                        durationMinutes = toMinutes;
                    }
                    StringProvider stringProvider = charging.getStringProvider();
                    if (stringProvider != null) {
                        // The count both picks the plural form and fills the placeholder, so 45
                        // yields that resource's text for 45.
                        durationString = stringProvider.getContext().getResources()
                                .getQuantityString(R.plurals.charging_duration_minutes, (int) durationMinutes, durationMinutes);
                    } else {
                        // Without a string provider the text falls back to a fixed English phrase
                        // such as 45 minutes.
                        durationString = durationMinutes + " minutes";
                    }
                }
            }
            // A missing arrival or departure time gives an empty duration text.
            if (durationString == null) {
                durationString = "";
            }
            serviceTimeString = DateTimeUtilKt.formatSecondsOfDay((long) charging.getRoundStep().getServiceTime());
            ChargingState currentState = charging.getRoundStep().getChargingState();
            // The three flags compare one state against distinct constants, so at most one of
            // pending, inProgress and charged is true.
            pending = (currentState == null ? ChargingState.PENDING : currentState) == ChargingState.PENDING;
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.addressText, chargingAddressText);
            // setVisible gets true for the card layout only on a charged stop, for the timer only
            // while charging is in progress, and for the service time label only while pending.
            ViewAdaptersKt.setVisible(this.cardLayout, charged);
            this.statusChip.setColorRes(chargingStatusColorRes);
            this.statusChip.setTextRes(chargingStatusTextRes);
            ViewAdaptersKt.setVisible(this.durationTimer, inProgress);
            TextViewBindingAdapter.setText(this.durationText, durationString);
            TextViewBindingAdapter.setText(this.departTimeText, departTimeString);
            TextViewBindingAdapter.setText(this.timeLabel, serviceTimeString);
            ViewAdaptersKt.setVisible(this.timeLabel, pending);
            TextViewBindingAdapter.setText(this.titleText, chargingStopTitle);
        }
        // Sits outside the flag check, so chip-only changes still reach the chip's views.
        ViewDataBinding.executeBindingsOn(statusChip);
    }
}
