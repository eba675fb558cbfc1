/*
 * Binds a break step model to two text views: the step's service time formatted as a time of day,
 * and its departure time as hours and minutes in the system default zone. setBreakStep, reached
 * directly or through setVariable, stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and writes both texts.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel;
import com.fenratro.mobile.shared.util.DateTimeUtilKt;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class RoundStepBreakBindingImpl extends RoundStepBreakBinding  {

    /**
     * Maps three label view ids to fixed slots 3 to 5 in the binding's view array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.break_time_label, 3);
        sViewsWithIds.put(R.id.break_duration_label, 4);
        sViewsWithIds.put(R.id.break_end_label, 5);
    }
    // dirty flags: 0x1L = breakStep, 0x2L = invalidate all
    public long mDirtyFlags;

    public RoundStepBreakBindingImpl(DataBindingComponent bindingComponent, View root, TextView durationText, TextView endTimeText) {
        super(bindingComponent, root, durationText, endTimeText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since the invalidate-all bit already covers any other
                // pending reason to rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 39 is the binding variable id of the round step model
        if (39 == variableId) {
            setBreakStep((RoundStepUiModel.Break) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setBreakStep(RoundStepUiModel.Break breakStep) {
        this.mBreakStep = breakStep;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under one lock means a setter call during this pass leaves its
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoundStepUiModel.Break breakStep = mBreakStep;
        long changedFlags = dirtyFlags & 0x3L;
        String breakStepSecondString = null;
        String breakStepDepartTimeString = null;

        // A null model leaves both strings null, and they are still written below, which empties
        // both views.
        if (changedFlags != 0 && breakStep != null) {
            breakStepSecondString = DateTimeUtilKt.formatSecondsOfDay((long) breakStep.getRoundStep().getServiceTime());

            OffsetDateTime departTime = breakStep.getRoundStep().getDepartTime();
            if (departTime != null) {
                // withZone converts the instant to the system default zone before formatting, so
                // 10:30 at offset +00:00 shows as 12:30 on a device at +02:00.
                breakStepDepartTimeString = departTime.format(DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault()));
            }
            if (breakStepDepartTimeString == null) {
                breakStepDepartTimeString = "";
            }
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, breakStepSecondString);
            TextViewBindingAdapter.setText(this.timeView, breakStepDepartTimeString);
        }
    }
}
