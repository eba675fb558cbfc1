/*
 * Shows a hub header row. The icon is rotated by the model's rotation, the title shows the hub
 * name, and the count text is built from the task count. The constructor maps four views (root 0,
 * title 1, count 2, icon 3). It then forces a first pass through invalidateAll. Afterwards
 * setHubHeader sets bit 0x1, and executeBindings recomputes all three values whenever bit 0x1 or
 * 0x2 is set.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.feature.driver.mission.tasks.TaskListUiModel;

public class HubHeaderBindingImpl extends HubHeaderBinding {

    /**
     * Bit 0x1 means a header was set and 0x2 means a full refresh, guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public HubHeaderBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Maps the layout's views once, then binds them below.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private HubHeaderBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Index 3 is the icon, 1 the title and 2 the count; the order must match the base
        // constructor's parameters.
        super(root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], bindingComponent);
        // Replaced straight away by invalidateAll below.
        this.mDirtyFlags = -1L;
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Ensures the row is written once even before a header is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 is the header variable; other ids return false.
        if (23 == variableId) {
            setHubHeader((TaskListUiModel.HubHeader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHubHeader(@Nullable TaskListUiModel.HubHeader hubHeader) {
        this.hubHeader = hubHeader;
        synchronized (this) {
            // OR preserves a pending full-refresh bit so one pass handles both.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String hubHeaderName;
        final int hubHeaderRotation;
        final String countTextResourcesGetStringXTasksHubHeaderTaskCount;
        int hubHeaderTaskCount = 0;
        TaskListUiModel.HubHeader hubHeader = this.hubHeader;

        // Either bit re-derives every value from the current header.
        if ((dirtyFlags & 3) != 0) {


            if (hubHeader != null) {
                hubHeaderRotation = hubHeader.getRotation();
                hubHeaderName = hubHeader.getName();
                hubHeaderTaskCount = hubHeader.getTaskCount();
            } else {
                hubHeaderRotation = 0;
                hubHeaderName = null;
            }
            // For example, a header with 5 tasks passes 5 as the format argument of x_tasks. With
            // no header the argument is 0, so the count text is still set.
            final String countTextResourcesGetString = this.countText
                    .getResources().getString(R.string.x_tasks, hubHeaderTaskCount);
            countTextResourcesGetStringXTasksHubHeaderTaskCount = countTextResourcesGetString;
        } else {
            hubHeaderRotation = 0;
            hubHeaderName = null;
            countTextResourcesGetStringXTasksHubHeaderTaskCount = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // View.setRotation exists only from API level 11, so older builds skip the rotation
            // but still get the texts.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconImage.setRotation(hubHeaderRotation);
            }
            // Writing null clears a title left over from a reused row.
            TextViewBindingAdapter.setText(this.titleText, hubHeaderName);
            TextViewBindingAdapter.setText(this.countText, countTextResourcesGetStringXTasksHubHeaderTaskCount);
        }
    }
}
