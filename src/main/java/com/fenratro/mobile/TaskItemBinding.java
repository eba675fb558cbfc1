/*
 * Abstract data-binding class for the task list item layout, holding the views found in it, the
 * bound task item and a static inflate helper; TaskItemBindingImpl supplies the behaviour behind
 * setTaskItem.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.driver.mission.tasks.TaskListUiModel;

public abstract class TaskItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public TaskListUiModel.TaskItem mTaskItem;

    public final TextView nameView;

    public final TextView subtitleView;

    public final ConstraintLayout container;

    public final ViewStatusChipBinding statusChip;

    public final TextView detailView;

    public final LabelBinding timeLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    public TaskItemBinding(DataBindingComponent component, View view,
        TextView nameView,
        TextView subtitleView,
        ConstraintLayout container,
        ViewStatusChipBinding statusChip,
        TextView detailView,
        LabelBinding timeLabel) {
        // The 2 is the number of observed local fields; the implementation's onFieldChange handles
        // ids 0 and 1, for the status chip and the time label.
        super((Object) component, view, 2);
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.statusChip = statusChip;
        this.detailView = detailView;
        this.timeLabel = timeLabel;
    }

    public abstract void setTaskItem(TaskListUiModel.TaskItem taskItem);

    /**
     * Inflates R.layout.item_task with the default binding component; root and attachToRoot behave
     * as they do in LayoutInflater.
     */
    public static TaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TaskItemBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
