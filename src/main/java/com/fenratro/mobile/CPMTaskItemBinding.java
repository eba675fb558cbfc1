/*
 * Declares the binding for a task card built from layout item_task_cpm. The card holds four
 * included LabelBinding children and a taskItem variable, which a subclass fills through
 * setTaskItem. inflate builds an instance with the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.collectionpointmanager.TaskItem;

public abstract class CPMTaskItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final MaterialCardView cardView;
    public final LabelBinding firstLabel;
    public final LabelBinding fourthLabel;
    public final LabelBinding secondLabel;
    public final LabelBinding thirdLabel;
    public TaskItem taskItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public CPMTaskItemBinding(DataBindingComponent component, View view,
            LabelBinding firstLabel, LabelBinding secondLabel, LabelBinding thirdLabel,
            MaterialCardView cardView, LabelBinding fourthLabel) {
        // The 4 sets how many local observable slots this binding reserves for its subclass to
        // register.
        super((Object) component, view, 4);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.cardView = cardView;
        this.fourthLabel = fourthLabel;
    }

    public abstract void setTaskItem(TaskItem taskItem);

    /**
     * Returns null-safe typing only through the cast in inflateInternal. The view is attached to
     * root only when attachToRoot is true, and the default component is always used.
     */
    public static CPMTaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CPMTaskItemBinding>inflateInternal(inflater, R.layout.item_task_cpm, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
