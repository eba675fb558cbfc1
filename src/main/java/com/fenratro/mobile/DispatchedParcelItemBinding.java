/*
 * Base type for a dispatched-parcel list row. It holds the title and reference text views, three
 * included LabelBinding children and the DispatchedParcelItemUiModel variable that is set through
 * setItem. The inflate helper inflates item_dispatched_parcel with the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.dispatcher.dispatchedparcels.DispatchedParcelItemUiModel;

public abstract class DispatchedParcelItemBinding extends ViewDataBinding {
    public final LabelBinding dateLabel;
    public final LabelBinding driverLabel;
    public final TextView referenceText;
    public final TextView titleText;
    public final LabelBinding roundLabel;

    public DispatchedParcelItemUiModel mItem;

    public DispatchedParcelItemBinding(DataBindingComponent _bindingComponent, View _root
        , LabelBinding dateLabel
        , LabelBinding driverLabel
        , TextView referenceText
        , LabelBinding roundLabel
        , TextView titleText
    ) {
        // The 3 passed here reserves three local field ids for observed objects. The
        // implementation uses ids 0 to 2 for the round, date and driver labels.
        super((Object) _bindingComponent, _root, 3);
        this.dateLabel = dateLabel;
        this.driverLabel = driverLabel;
        this.referenceText = referenceText;
        this.roundLabel = roundLabel;
        this.titleText = titleText;
    }
    public abstract void setItem(DispatchedParcelItemUiModel item);

    public static DispatchedParcelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DispatchedParcelItemBinding>inflateInternal(inflater, R.layout.item_dispatched_parcel, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
