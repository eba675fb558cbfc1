/*
 * Base type for a summary row with an indicator view, a title and a subtitle. It holds the three
 * bound values, a visibility flag and two texts, and leaves their setters to the implementing
 * class.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductSummarytemBinding extends ViewDataBinding {

    public final View indicatorView;
    public final TextView titleView;
    public final TextView subtitleView;
    public Boolean mVisible;
    public String mTitleText;
    public String mSubtitleText;

    public ProductSummarytemBinding(DataBindingComponent bindingComponent, View root,
                                    View indicatorView, TextView titleView, TextView subtitleView) {
        // A local field count of 0 means none of the three values is observed, so changes arrive
        // only through the setters.
        super((Object) bindingComponent, root, 0);
        this.indicatorView = indicatorView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);
}
