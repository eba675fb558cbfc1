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
    public final SfsLabelBinding primaryLabel;
    public final MaterialCardView card;
    public final SfsLabelBinding secondaryLabel;
    public final SfsLabelBinding tertiaryLabel;
    public final SfsLabelBinding quaternaryLabel;

    static {
        INITIAL_VALUE = 0;
    }

    public SFSItemBinding(DataBindingComponent component, View view,
        SfsLabelBinding primaryLabel,
        MaterialCardView card,
        SfsLabelBinding secondaryLabel,
        SfsLabelBinding tertiaryLabel,
        SfsLabelBinding quaternaryLabel) {
        // Reserves four observable slots, so local field ids in the implementation must stay below
        // four.
        super((Object) component, view, 4);
        this.primaryLabel = primaryLabel;
        this.card = card;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.quaternaryLabel = quaternaryLabel;
    }
    /**
     * Entry point for the item model. This class holds the field but leaves dirty tracking and
     * rebinding to the implementation.
     */
    public abstract void setUiModel(SfsItemUiModel uiModel);

    public static SFSItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SFSItemBinding>inflateInternal(inflater, R.layout.row_sfs_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
