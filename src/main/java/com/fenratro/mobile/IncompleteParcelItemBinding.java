/*
 * Declares the title and detail text views for an incomplete-parcel list item, plus its model slot
 * and an inflate helper for item_incomplete_parcel.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.rounds.close.dialog.IncompleteParcelItemUiModel;

public abstract class IncompleteParcelItemBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @NonNull
    public final TextView detailText;

    /**
     * Nullable, and set through setItem by the subclass.
     */
    @Nullable
    public IncompleteParcelItemUiModel item;

    @NonNull
    public final TextView titleText;

    public IncompleteParcelItemBinding(DataBindingComponent bindingComponent, View root_,
                                       TextView titleText,TextView detailText) {
        // The 0 declares no observable local fields, so changes inside the item do not trigger
        // rebinds and setItem must be called again.
        super((Object) bindingComponent, root_, 0);
        this.titleText=titleText;
        this.detailText = detailText;
    }

    /**
     * Implementations store the item and schedule a rebind; the views are not touched directly.
     */
    public abstract void setItem(@Nullable IncompleteParcelItemUiModel incompleteParcelItemUiModel);

    public static IncompleteParcelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_incomplete_parcel with the default binding component; attachToRoot keeps
        // its usual LayoutInflater meaning.
        return ViewDataBinding.<IncompleteParcelItemBinding>inflateInternal(inflater, R.layout.item_incomplete_parcel, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
