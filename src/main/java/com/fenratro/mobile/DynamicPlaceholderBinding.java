/*
 * Declares the views of a placeholder layout (an extended action button, a title text, a subtitle
 * text and an icon image) plus the DynamicPlaceholderItem slot that the concrete binding reads.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.shared.DynamicPlaceholderItem;

public abstract class DynamicPlaceholderBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton actionButton;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public DynamicPlaceholderItem mItem;

    public DynamicPlaceholderBinding(DataBindingComponent _bindingComponent, View _root
        , ExtendedFloatingActionButton actionButton
        , TextView titleText
        , ImageView iconImage
        , TextView subtitleText
    ) {
        // A local field count of 0 means no field of the item is observed; only setItem marks the
        // binding dirty.
        super((Object) _bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
    public abstract void setItem(DynamicPlaceholderItem Item);
}
