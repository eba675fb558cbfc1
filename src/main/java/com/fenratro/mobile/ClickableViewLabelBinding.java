/*
 * Declares an icon, a title, a subtitle and a container view, together with four variables (text,
 * visibility, image resource and subtitle) whose setters the subclass implements to refresh those
 * views.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableViewLabelBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public String mText;
    public Boolean mVisible;
    public Integer mImageResource;
    public String mSubtitle;

    public ClickableViewLabelBinding(View _root
        , ImageView icon
        , TextView titleView
        , TextView subtitleView
        , ConstraintLayout container
        , DataBindingComponent _bindingComponent
        ) {
        // The 0 means no observed fields: each variable is a plain value that changes only through
        // its setter.
        super((Object) _bindingComponent, _root, 0);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setText(String Text);
    public abstract void setVisible(Boolean Visible);
    public abstract void setImageResource(Integer ImageResource);
    public abstract void setSubtitle(String Subtitle);
}
