/*
 * Declares the scanned-group card binding, which holds the included label bindings, one detail
 * view and the group model. Setting the model is left to the implementing class. The constructor
 * stores each child in a final field and passes 8 as the number of observable slots, matching
 * local field ids 0 to 7 in the implementation.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundScanningItemUiModel;

public abstract class ScannedGroupCardBinding extends ViewDataBinding {

    public final LabelWithValueBinding damagedLabel;

    public final View detailView;

    public final LabelBinding groupLabel;

    public final LabelWithValueBinding missingLabel;

    public final LabelWithValueBinding partialLabel;

    public final ViewStatusChipBinding statusChip;

    public final LabelWithValueBinding preparedLabel;

    public final LabelBinding totalItemsLabel;

    public final LabelBinding totalQuantityLabel;

    /**
     * The current group, written by setScannedGroup and read on every binding pass; null until one
     * is set.
     */
    public RoundScanningItemUiModel.ScannedGroupUiModel mScannedGroup;

    public ScannedGroupCardBinding(DataBindingComponent _bindingComponent, View _root
        , LabelWithValueBinding damagedLabel
        , View detailView
        , LabelBinding groupLabel
        , LabelWithValueBinding missingLabel
        , LabelWithValueBinding partialLabel
        , ViewStatusChipBinding statusChip
        , LabelWithValueBinding preparedLabel
        , LabelBinding totalItemsLabel
        , LabelBinding totalQuantityLabel
    ) {
        super((Object) _bindingComponent, _root, 8);
        this.damagedLabel = damagedLabel;
        this.detailView = detailView;
        this.groupLabel = groupLabel;
        this.missingLabel = missingLabel;
        this.partialLabel = partialLabel;
        this.statusChip = statusChip;
        this.preparedLabel = preparedLabel;
        this.totalItemsLabel = totalItemsLabel;
        this.totalQuantityLabel = totalQuantityLabel;
    }
    /**
     * Implementations store the group, mark it dirty and schedule a rebind.
     */
    public abstract void setScannedGroup(RoundScanningItemUiModel.ScannedGroupUiModel scannedGroup);
}
