/*
 * Declares the binding for one detail row of a create-round task. It holds three included label
 * bindings, a scanned-checkbox view and the current item. inflate builds it from
 * R.layout.item_create_round_task_item with the default binding component. setItem is left to the
 * subclass, which stores the item and schedules a rebind.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskDetailItemUiModel;

public abstract class CreateRoundTaskDetailItemBinding extends ViewDataBinding {

    /**
     * This is always 0 and is assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CreateRoundTaskDetailItemUiModel.Item mItem;

    @NonNull
    public final LabelBinding barcodeLabel;

    @NonNull
    public final LabelBinding itemNameLabel;

    @NonNull
    public final View scannedCheckbox;

    @NonNull
    public final LabelBinding typeLabel;

    public CreateRoundTaskDetailItemBinding(DataBindingComponent _bindingComponent, View _root, LabelBinding barcodeLabel, LabelBinding itemNameLabel, View scannedCheckbox, LabelBinding typeLabel) {
        // The 3 matches the three label bindings that the subclass observes as local fields 0 to
        // 2.
        super((Object) _bindingComponent, _root, 3);
        this.barcodeLabel = barcodeLabel;
        this.itemNameLabel = itemNameLabel;
        this.scannedCheckbox = scannedCheckbox;
        this.typeLabel = typeLabel;
    }

    public abstract void setItem(@Nullable CreateRoundTaskDetailItemUiModel.Item item);

    /**
     * With attachToRoot true the row is added to root at once. A RecyclerView adapter passes false
     * so the list attaches the row itself.
     */
    public static CreateRoundTaskDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CreateRoundTaskDetailItemBinding>inflateInternal(inflater, R.layout.item_create_round_task_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
