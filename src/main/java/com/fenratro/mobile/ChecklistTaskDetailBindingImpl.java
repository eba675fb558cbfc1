/*
 * Puts a TaskDetail's contact and task id into two label bindings and its sequence directly into a
 * text view. setTaskDetail and label change notices set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, writes the captions only on a full rebind and the
 * values whenever the detail bit or the full-rebind bit is set, then runs the two labels' own
 * bindings.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel;

public class ChecklistTaskDetailBindingImpl extends ChecklistTaskDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_label", "view_label"},
            new int[] {2, 3},
            new int[] {R.layout.view_label,
                R.layout.view_label});
    }

    public ChecklistTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, LabelBinding contactLabel,
            TextView valueText, LabelBinding taskIdLabel) {
        super(bindingComponent, root, contactLabel, valueText, taskIdLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x8 alone passes every check in executeBindings; both labels
                // are invalidated too, so their own views are redone.
                mDirtyFlags = 0x8L;
        }
        taskIdLabel.invalidateAll();
        contactLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's bits first, then the task id label, then the contact label;
        // pending work in any of them makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (taskIdLabel.hasPendingBindings()) {
            return true;
        }
        if (contactLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 selects the task detail; any other id returns false and changes nothing.
        if (23 == variableId) {
            setTaskDetail((ChecklistItemUiModel.TaskDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTaskDetail(ChecklistItemUiModel.TaskDetail TaskDetail) {
        this.mTaskDetail = TaskDetail;
        synchronized(this) {
            // Bit 0x4 makes the next pass refresh the three values but leave the captions, because
            // 0x4 & 0x8 is zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contact label and 1 the task id label; each handler sets its bit
        // only for a whole-object (BR._all) notice and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeContactLabel((LabelBinding) object, fieldId);
            case 1 :
                return onChangeTaskIdLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactLabel(LabelBinding ContactLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskIdLabel(LabelBinding TaskIdLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        taskIdLabel.setLifecycleOwner(owner);
        contactLabel.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps bits that a setter sets during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChecklistItemUiModel.TaskDetail taskDetail = mTaskDetail;
        String taskDetailTaskId = null;
        String taskDetailContact = null;
        String taskDetailSequence = null;

        // 0xc covers the detail (0x4) and full rebind (0x8); a null detail leaves all three
        // strings null, and those nulls are written below.
        if ((dirtyFlags & 0xcL) != 0) {
                if (taskDetail != null) {
                    // read taskDetail.taskId
                    taskDetailTaskId = taskDetail.getTaskId();
                    // read taskDetail.contact
                    taskDetailContact = taskDetail.getContact();
                    // read taskDetail.sequence
                    taskDetailSequence = taskDetail.getSequence();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                contactLabel.setLabel(getRoot().getResources().getString(R.string.contact));
                taskIdLabel.setLabel(getRoot().getResources().getString(R.string.task_id));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            contactLabel.setValue(taskDetailContact);
            TextViewBindingAdapter.setText(this.valueText, taskDetailSequence);

                taskIdLabel.setValue(taskDetailTaskId);
        }
        // Applies the labels' pending bindings in the same pass, so the values just set reach
        // their views.
        executeBindingsOn(taskIdLabel);
        executeBindingsOn(contactLabel);
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): contactLabel
        flag 1 (0x2L): taskIdLabel
        flag 2 (0x4L): taskDetail
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
