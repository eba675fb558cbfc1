/*
 * Base type for a read-only parcel item row made of four included LabelBinding rows and a
 * ParcelItemUiModel field, with setItem left to the implementing class.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelItemUiModel;

public abstract class ReadOnlyParcelItemBinding extends ViewDataBinding {

    public final LabelBinding firstLabel;
    public final LabelBinding fourthLabel;
    public final LabelBinding secondLabel;
    public final LabelBinding thirdLabel;
    public ParcelItemUiModel mItem;

    /**
     * The constructor takes the labels in the order first, fourth, second, third, so callers must
     * pass them in that order rather than numerical order.
     */
    public ReadOnlyParcelItemBinding(DataBindingComponent bindingComponent, View root,
                                     LabelBinding firstLabel, LabelBinding fourthLabel, LabelBinding secondLabel, LabelBinding thirdLabel) {
        // A local field count of 4 lets the base class track four observable fields, the same
        // number as the included labels.
        super((Object) bindingComponent, root, 4);
        this.firstLabel = firstLabel;
        this.fourthLabel = fourthLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public abstract void setItem(ParcelItemUiModel item);
}
