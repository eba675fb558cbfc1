/*
 * Declares the views of a checklist task detail row (two included label bindings and a text view)
 * plus the TaskDetail variable that subclasses bind through setTaskDetail.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel;

public abstract class ChecklistTaskDetailBinding extends ViewDataBinding {
    public static final int NONE;
    public ChecklistItemUiModel.TaskDetail mTaskDetail;
    public final LabelBinding contactLabel;
    public final TextView valueText;
    public final LabelBinding taskIdLabel;

    static {
        NONE = 0;
    }

    public ChecklistTaskDetailBinding(DataBindingComponent _bindingComponent, View _root
        , LabelBinding contactLabel
        , TextView valueText
        , LabelBinding taskIdLabel
        ) {
        // The 2 sizes the observer slots for the two label bindings, which the subclass watches as
        // local fields 0 and 1.
        super((Object) _bindingComponent, _root, 2);
        this.contactLabel = contactLabel;
        this.valueText = valueText;
        this.taskIdLabel = taskIdLabel;
    }
    public abstract void setTaskDetail(ChecklistItemUiModel.TaskDetail TaskDetail);
}
