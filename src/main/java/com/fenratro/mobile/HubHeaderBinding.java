/*
 * Declares the icon, title and task-count views of a hub header row in a task list, together with
 * the header model slot and an inflate helper for item_hub_header.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.driver.mission.tasks.TaskListUiModel;

public abstract class HubHeaderBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Nullable; the implementation falls back to no title, zero rotation and a count of 0.
     */
    @Nullable
    public TaskListUiModel.HubHeader hubHeader;

    /**
     * The parameter order differs from the sibling bindings: the root view comes first and the
     * binding component last.
     */
    public HubHeaderBinding(View root_, ImageView iconImage, TextView titleText, TextView countText, DataBindingComponent bindingComponent
    ) {
        // The 0 means no observable local fields, so rebinds come only from setHubHeader or
        // invalidateAll.
        super((Object) bindingComponent, root_, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.countText = countText;
    }

    public abstract void setHubHeader(@Nullable TaskListUiModel.HubHeader hubHeader);

    public static HubHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot has the standard LayoutInflater
        // meaning.
        return ViewDataBinding.<HubHeaderBinding>inflateInternal(inflater, R.layout.item_hub_header, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
