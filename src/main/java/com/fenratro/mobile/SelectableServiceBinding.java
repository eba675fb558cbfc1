/*
 * Abstract binding for a selectable service card. It holds the bound service item, the card, the
 * check box and two included label bindings, and leaves setItem to the generated subclass.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel;

public abstract class SelectableServiceBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ChecklistItemUiModel.SelectableServiceUiModel mItem;
    public final MaterialCardView card;
    public final MaterialCheckBox checkBox;
    public final LabelBinding titleLabel;
    public final LabelBinding subtitleLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    public SelectableServiceBinding(DataBindingComponent _bindingComponent, View _root,
        MaterialCardView card, MaterialCheckBox checkBox, LabelBinding titleLabel, LabelBinding subtitleLabel) {
        // The last argument reserves two local observable fields, matching the two included label
        // bindings that the subclass watches in onFieldChange.
        super((Object) _bindingComponent, _root, 2);
        this.card = card;
        this.checkBox = checkBox;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }
    public abstract void setItem(ChecklistItemUiModel.SelectableServiceUiModel item);
}
