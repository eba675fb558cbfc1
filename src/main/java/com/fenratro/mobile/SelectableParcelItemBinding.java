/*
 * Declares the views of a selectable parcel row (card, grid, check box and four included label
 * layouts) and leaves setItem to the implementation, which binds a SelectableParcelItemUiModel
 * into them.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel;

public abstract class SelectableParcelItemBinding extends ViewDataBinding {
    public static final int ZERO;
    public ChecklistItemUiModel.SelectableParcelItemUiModel mItem;
    public final LabelWithCheckmarkBinding checkmarkLabel;
    public final MaterialCardView card;
    public final GridLayout grid;
    public final LabelBinding titleLabel;
    public final ClickableViewLabelBinding clickableLabel;
    public final MaterialCheckBox checkBox;
    public final LabelBinding subtitleLabel;

    static {
        ZERO = 0;
    }

    public SelectableParcelItemBinding(DataBindingComponent _bindingComponent, View _root
        , LabelWithCheckmarkBinding checkmarkLabel
        , MaterialCardView card
        , GridLayout grid
        , LabelBinding titleLabel
        , ClickableViewLabelBinding clickableLabel
        , MaterialCheckBox checkBox
        , LabelBinding subtitleLabel
    ) {
        // 4 is the number of local observable slots reserved for the implementation's change
        // tracking.
        super((Object) _bindingComponent, _root, 4);
        this.checkmarkLabel = checkmarkLabel;
        this.card = card;
        this.grid = grid;
        this.titleLabel = titleLabel;
        this.clickableLabel = clickableLabel;
        this.checkBox = checkBox;
        this.subtitleLabel = subtitleLabel;
    }

    public abstract void setItem(ChecklistItemUiModel.SelectableParcelItemUiModel item);
}
