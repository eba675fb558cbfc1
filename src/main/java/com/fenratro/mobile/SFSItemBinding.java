/*
 * Abstract binding for one SFS item row. It holds a card view and four included label bindings for
 * barcode, name, quantity and status, plus a ui-model slot set through setUiModel. inflate builds
 * the row from row_sfs_item with the default component. The 4 passed to the superclass is the
 * number of observed local fields.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.sfs.details.SfsItemUiModel;

public abstract class SFSItemBinding extends ViewDataBinding {

    public static final int INITIAL_VALUE;
    public SfsItemUiModel mUiModel;
    public final SfsLabelBinding labelBarcode;
    public final MaterialCardView cardView;
    public final SfsLabelBinding labelName;
    public final SfsLabelBinding labelQuantity;
    public final SfsLabelBinding labelStatus;

    static {
        INITIAL_VALUE = 0;
    }

    public SFSItemBinding(DataBindingComponent component, View view,
        SfsLabelBinding labelBarcode,
        MaterialCardView cardView,
        SfsLabelBinding labelName,
        SfsLabelBinding labelQuantity,
        SfsLabelBinding labelStatus) {
        super((Object) component, view, 4);
        this.labelBarcode = labelBarcode;
        this.cardView = cardView;
        this.labelName = labelName;
        this.labelQuantity = labelQuantity;
        this.labelStatus = labelStatus;
    }
    public abstract void setUiModel(SfsItemUiModel uiModel);

    /**
     * attachToRoot follows LayoutInflater: when true the row is added to root at once; when false,
     * root only supplies layout parameters and the caller attaches the view.
     */
    public static SFSItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SFSItemBinding>inflateInternal(inflater, R.layout.row_sfs_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
