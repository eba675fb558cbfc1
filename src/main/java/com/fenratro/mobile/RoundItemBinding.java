package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Declares the views of a round list item. The bound RoundItem is stored in mItem through setItem,
 * which a subclass implements.
 */
public abstract class RoundItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final com.google.android.material.button.MaterialButton button;
    public final com.fenratro.mobile.LabelBinding labelOne;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final com.google.android.material.card.MaterialCardView card;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab;
    public final android.widget.TextView titleView;
    public final com.fenratro.mobile.LabelBinding labelTwo;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView detailView;
    public final com.fenratro.mobile.LabelBinding labelThree;
    public com.fenratro.mobile.feature.driver.mission.RoundItem mItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public RoundItemBinding(DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton button
        , com.fenratro.mobile.LabelBinding labelOne
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , com.google.android.material.card.MaterialCardView card
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab
        , android.widget.TextView titleView
        , com.fenratro.mobile.LabelBinding labelTwo
        , android.widget.ImageView iconView
        , android.widget.TextView subtitleView
        , android.widget.TextView detailView
        , com.fenratro.mobile.LabelBinding labelThree
    ) {
        // The 3 passed here reserves three observed local fields for the subclass.
        super((Object) _bindingComponent, _root, 3);
        this.button = button;
        this.labelOne = labelOne;
        this.fab = fab;
        this.card = card;
        this.extendedFab = extendedFab;
        this.titleView = titleView;
        this.labelTwo = labelTwo;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.labelThree = labelThree;
    }

    /**
     * Sets the RoundItem this item view displays.
     */
    public abstract void setItem(com.fenratro.mobile.feature.driver.mission.RoundItem item);
}
