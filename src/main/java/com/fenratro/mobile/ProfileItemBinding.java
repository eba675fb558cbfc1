/*
 * Base type for a profile row with a leading image, an icon, a title and a value text. It holds
 * those four views and four bound values (visibility flag, title, icon drawable and value text),
 * and leaves their setters to the implementing class.
 */
package com.fenratro.mobile;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileItemBinding extends ViewDataBinding {

    public final ImageView leadingView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView valueView;
    public Boolean mVisible;
    public String mTitleText;
    public Drawable mIconDrawable;
    public String mValueText;

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root,
                              ImageView leadingView, ImageView iconView, TextView titleView, TextView valueView) {
        // A local field count of 0 means none of the bound values is observed, so updates come
        // only through the setters.
        super((Object) bindingComponent, root, 0);
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setIconDrawable(Drawable iconDrawable);

    public abstract void setVisible(Boolean visible);

    public abstract void setTitleText(String titleText);

    public abstract void setValueText(String valueText);
}
