/*
 * Binds a TaskListUiModel.TaskItem onto one task list row: name, subtitle, address with a leading
 * drawable, a status chip and a time label. setTaskItem and invalidateAll set bits in mDirtyFlags
 * and request a rebind, and the included chip and label report changes through onFieldChange.
 * executeBindings copies and clears the bits and reads the item and its task. It writes values
 * only when the item bits are set and writes the fixed time label text only after a full
 * invalidation. It then flushes both children.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.core.model.Task;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.driver.mission.tasks.TaskListUiModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;

public class TaskItemBindingImpl extends TaskItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 status chip changed, 0x2 time label changed, 0x4 task item set, 0x8 full
     * invalidation; every access is inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // 8 slots cover indices 0 to 7: the chip and label are included at 4 and 5 under root 0,
        // and the two guides are id-only views at 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_status_chip", "view_label"},
            new int[] {4, 5},
            new int[] {R.layout.view_status_chip, R.layout.view_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 6);
        sViewsWithIds.put(R.id.guide_end, 7);
    }

    public TaskItemBindingImpl(DataBindingComponent component, View view, TextView nameView, TextView subtitleView,
            ConstraintLayout container, ViewStatusChipBinding statusChip, TextView detailView, LabelBinding timeLabel) {
        super(component, view, nameView, subtitleView, container, statusChip, detailView, timeLabel);
    }

    @Override
    public final void setTaskItem(TaskListUiModel.TaskItem taskItem) {
        this.mTaskItem = taskItem;
        synchronized (this) {
            // 0x4 is part of the 0xc mask that makes executeBindings reread the item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which on its own rebinds both the item
                // values and the label text; the two children are invalidated below for their own
                // content.
                mDirtyFlags = 0x8L;
        }
        statusChip.invalidateAll();
        timeLabel.invalidateAll();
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
        if (timeLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The chip maps to bit 0x1 and the label to 0x2, and only fieldId 0 is handled.
                // These bits only keep hasPendingBindings true, since executeBindings tests
                // neither.
                return onChangeStatusChip((ViewStatusChipBinding) object, fieldId);
            case 1 :
                return onChangeTimeLabel((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusChip(ViewStatusChipBinding StatusChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeLabel(LabelBinding TimeLabel, int fieldId) {
        if (fieldId == 0) {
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
        statusChip.setLifecycleOwner(owner);
        timeLabel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setTaskItem((TaskListUiModel.TaskItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a setter running during binding schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TaskListUiModel.TaskItem taskItem = mTaskItem;
        // 0xc is 0x4 plus 0x8, so either a new item or a full invalidation rereads it. For
        // example, flags of just 0x1 give 0 here, and only the children are flushed.
        long itemChanged = 0xcL & dirtyFlags;
        // These two start at defaults because the branches below can leave them unassigned: the
        // chip colour resource when the item is unchanged, and the identifier whenever the task is
        // null.
        int taskItemStatusChipIconRes = 0;
        String taskIdentifier = null;
        int taskItemStatusChipText;
        int taskItemProgressIcon;
        String taskItemSubtitle;
        String taskItemTimeLabel;
        String taskAddress;

        if (itemChanged != 0L) {
            Task task;
            if (taskItem != null) {
                taskItemSubtitle = taskItem.getContactName();
                task = taskItem.getTask();
                taskItemStatusChipText = taskItem.getStatusColor();
                taskItemTimeLabel = taskItem.getTimeWindowText();
                taskItemStatusChipIconRes = taskItem.getStatusBackground();
                taskItemProgressIcon = taskItem.getIconRes();
            } else {
                taskItemProgressIcon = 0;
                taskItemStatusChipText = 0;
                taskItemStatusChipIconRes = 0;
                taskItemSubtitle = null;
                task = null;
                taskItemTimeLabel = null;
            }
            // A null item leads to a null task, so the name and address fall back to null while
            // the subtitle goes through setTextOrDash.
            if (task != null) {
                taskAddress = task.getAddress();
                taskIdentifier = task.getTaskId();
            } else {
                taskAddress = null;
            }
        } else {
            // Definite-assignment defaults only; the block that would apply them is guarded by the
            // same itemChanged test.
            taskItemProgressIcon = 0;
            taskItemStatusChipText = 0;
            taskItemSubtitle = null;
            taskAddress = null;
            taskItemTimeLabel = null;
        }
        if (itemChanged != 0L) {
            TextViewBindingAdapter.setText(this.nameView, taskIdentifier);
            TextViewAdaptersKt.setTextOrDash(this.subtitleView, taskItemSubtitle);
            // The chip's colour resource comes from getStatusBackground and its text resource from
            // getStatusColor.
            this.statusChip.setColorRes(taskItemStatusChipIconRes);
            this.statusChip.setTextRes(taskItemStatusChipText);
            // The detail view gets the getIconRes resource as a left drawable and the task address
            // as its text.
            TextViewAdaptersKt.setLeftDrawable(this.detailView, taskItemProgressIcon);
            TextViewBindingAdapter.setText(this.detailView, taskAddress);
            this.timeLabel.setValue(taskItemTimeLabel);
        }
        // The label text is a fixed string resource, so it is written only on a full invalidation,
        // not for each new item.
        if ((dirtyFlags & 0x8L) != 0) {
            this.timeLabel.setLabel(getRoot().getResources().getString(R.string.time_window));
        }
        // Flushed on every pass, so the values set on the chip and label above reach their views
        // now.
        ViewDataBinding.executeBindingsOn(statusChip);
        ViewDataBinding.executeBindingsOn(timeLabel);
    }
}
