/*
 * Fills one hub header row. setHubHeader stores the model and marks 0x1, and invalidateAll marks
 * 0x2. executeBindings then writes the header name and a formatted task count whenever either bit
 * is set.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class SfsHubHeaderBindingImpl extends SfsHubHeaderBinding  {

    public SfsHubHeaderBindingImpl(DataBindingComponent bindingComponent, View root, TextView nameView, TextView countView) {
        super(bindingComponent, root, nameView, countView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 23 is the only accepted variable and is routed through setHubHeader. Any other id
        // returns false.
        if (23 == variableId) {
            setHubHeader((com.fenratro.mobile.feature.sfs.tasks.SfsTaskListUiModel.SfsHubHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHubHeader(com.fenratro.mobile.feature.sfs.tasks.SfsTaskListUiModel.SfsHubHeader HubHeader) {
        // Stores the header, marks 0x1, notifies listeners for id 23 and schedules a rebind.
        this.mHubHeader = HubHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when hubHeader is null: the name stays null and the count stays
        // 0.
        int hubHeaderTaskCount = 0;
        java.lang.String countViewAndroidStringXTasksCastLangObject = null;
        com.fenratro.mobile.feature.sfs.tasks.SfsTaskListUiModel.SfsHubHeader hubHeader = mHubHeader;
        java.lang.String hubHeaderName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (hubHeader != null) {
                    // read hubHeader.name
                    hubHeaderName = hubHeader.getName();
                    // read hubHeader.taskCount
                    hubHeaderTaskCount = hubHeader.getTaskCount();
                }

                // The count is formatted even without a header. For example, taskCount 5 formats
                // x_tasks with 5, while a null header formats it with 0. The countView's resources
                // are used, so the string follows that view's configuration.
                countViewAndroidStringXTasksCastLangObject = countView.getResources().getString(R.string.x_tasks, hubHeaderTaskCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name is passed straight to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, hubHeaderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countViewAndroidStringXTasksCastLangObject);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): hubHeader
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
