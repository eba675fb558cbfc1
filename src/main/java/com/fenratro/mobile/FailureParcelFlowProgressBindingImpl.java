/*
 * Drives a LinearProgressIndicator from a ProgressStepper's three LiveData values. setStepper
 * marks bit 0x8 and invalidateAll marks 0x10. A change in an observed LiveData arrives through
 * onFieldChange and marks 0x1, 0x2 or 0x4. executeBindings re-reads and re-registers only the
 * LiveData whose own bit, the stepper bit or the full-refresh bit is set, then updates the
 * indicator's max, color style and progress. Re-registering after a stepper change moves the
 * observers from the old stepper's LiveData to the new one's.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.feature.parcel.delivery.ProgressStepper;
import com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class FailureParcelFlowProgressBindingImpl extends FailureParcelFlowProgressBinding  {

    public FailureParcelFlowProgressBindingImpl(DataBindingComponent bindingComponent, View root,
            LinearProgressIndicator progressIndicator) {
        super(bindingComponent, root, progressIndicator);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it is part of every mask in executeBindings, so
                // all three values are recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setStepper((ProgressStepper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setStepper(ProgressStepper Stepper) {
        this.mStepper = Stepper;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new stepper reloads and re-registers every
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for progressLabels, 1
        // for progressSteps and 2 for progressCompletion. An unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStepperProgressLabels((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeStepperProgressSteps((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeStepperProgressCompletion((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepperProgressLabels(LiveData<Integer> StepperProgressLabels, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only that case marks bit 0x1 and
        // returns true, which tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepperProgressSteps(LiveData<String> StepperProgressSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepperProgressCompletion(LiveData<Integer> StepperProgressCompletion, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stepperProgressLabelsD = 0;
        LiveData<Integer> stepperProgressLabels = null;
        ProgressStepper stepper = mStepper;
        int stepperProgressCompletionD = 0;
        LiveData<String> stepperProgressSteps = null;
        LiveData<Integer> stepperProgressCompletion = null;
        Integer stepperProgressLabelsD0 = null;
        String progressIndicatorStyle = null;
        Integer stepperProgressCompletionD0 = null;

        // 0x1f is the union of all five bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is full refresh 0x10, stepper 0x8 or labels 0x1. For example, setStepper
            // alone gives flags 0x8, which matches 0x19, 0x1a and 0x1c, so all three blocks run.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (stepper != null) {
                        // read stepper.progressLabels
                        stepperProgressLabels = (LiveData<Integer>) stepper.getProgressLabels();
                    }
                    // Registering under slot 0 routes later value changes to
                    // onChangeStepperProgressLabels. Passing null when the stepper is null drops
                    // any earlier observer in that slot.
                    updateLiveDataRegistration(0, stepperProgressLabels);


                    if (stepperProgressLabels != null) {
                        // read stepper.progressLabels.getValue()
                        stepperProgressLabelsD0 = stepperProgressLabels.getValue();
                    }


                    // read safeUnbox(stepper.progressLabels.getValue())
                    stepperProgressLabelsD = ViewDataBinding.safeUnbox(stepperProgressLabelsD0);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (stepper != null) {
                        // read stepper.progressSteps
                        stepperProgressSteps = (LiveData<String>) stepper.getProgressSteps();
                    }
                    updateLiveDataRegistration(1, stepperProgressSteps);


                    // The String value of progressSteps becomes the style handed to the indicator
                    // color adapter; it stays null if anything on the path is null.
                    if (stepperProgressSteps != null) {
                        // read stepper.progressSteps.getValue()
                        progressIndicatorStyle = stepperProgressSteps.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (stepper != null) {
                        // read stepper.progressCompletion
                        stepperProgressCompletion = (LiveData<Integer>) stepper.getProgressCompletion();
                    }
                    updateLiveDataRegistration(2, stepperProgressCompletion);


                    if (stepperProgressCompletion != null) {
                        // read stepper.progressCompletion.getValue()
                        stepperProgressCompletionD0 = stepperProgressCompletion.getValue();
                    }


                    // read safeUnbox(stepper.progressCompletion.getValue())
                    stepperProgressCompletionD = ViewDataBinding.safeUnbox(stepperProgressCompletionD0);
            }
        }
        // Each view update runs under the same mask as the read that produced its value, so a
        // change in one LiveData leaves the other two indicator properties untouched.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressIndicator.setMax(stepperProgressCompletionD);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            PrimaryColorAdaptersKt.applyLinearIndicatorColor(this.progressIndicator, progressIndicatorStyle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdaptersKt.setIndicatorProgress(this.progressIndicator, stepperProgressLabelsD);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): stepper.getProgressLabels()
        flag 1 (0x2L): stepper.getProgressSteps()
        flag 2 (0x4L): stepper.getProgressCompletion()
        flag 3 (0x8L): stepper
        flag 4 (0x10L): null
    flag mapping end*/
}
