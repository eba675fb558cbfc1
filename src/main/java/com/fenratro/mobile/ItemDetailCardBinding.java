/*
 * Holds the references for the parcel item card: included label, status chip, refuse and
 * clickable-label bindings, two lists, a refuse container and the item it shows. A subclass
 * supplies setItem. ItemDetailBindingImpl calls it in each pass where its parcel item LiveData or
 * view model changed, then runs this binding's pass.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel;

public abstract class ItemDetailCardBinding extends ViewDataBinding {
    public final TaskItemRefuseToWorkOnViewBinding refuseView;
    public final LabelBinding labelView;
    public final ViewStatusChipBinding statusChipView;
    public final RecyclerView recyclerView;
    public final View refuseContainer;
    public final RecyclerView secondRecyclerView;
    public final LabelBinding secondLabelView;
    public final ViewStatusChipBinding secondStatusChipView;
    public final ClickableViewLabelBinding statusChipView1;
    public final ClickableViewLabelBinding statusChipView2;

    public ParcelItemUiModel mItem;

    public ItemDetailCardBinding(DataBindingComponent _bindingComponent, View _root
            , TaskItemRefuseToWorkOnViewBinding refuseView
            , LabelBinding labelView
            , ViewStatusChipBinding statusChipView
            , RecyclerView recyclerView
            , View refuseContainer
            , RecyclerView secondRecyclerView
            , LabelBinding secondLabelView
            , ViewStatusChipBinding secondStatusChipView
            , ClickableViewLabelBinding statusChipView1
            , ClickableViewLabelBinding statusChipView2
    ) {
        // The final 7 is the number of observable slots the subclass may register.
        super((Object) _bindingComponent, _root, 7);
        this.refuseView = refuseView;
        this.labelView = labelView;
        this.statusChipView = statusChipView;
        this.recyclerView = recyclerView;
        this.refuseContainer = refuseContainer;
        this.secondRecyclerView = secondRecyclerView;
        this.secondLabelView = secondLabelView;
        this.secondStatusChipView = secondStatusChipView;
        this.statusChipView1 = statusChipView1;
        this.statusChipView2 = statusChipView2;
    }
    /**
     * The item detail screen passes the current parcel item here, which is null when its LiveData
     * holds no value or no view model is bound.
     */
    public abstract void setItem(ParcelItemUiModel item);
}
