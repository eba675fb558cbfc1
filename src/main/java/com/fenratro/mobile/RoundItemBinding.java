/*
 * Abstract binding for a round list item. It keeps final references to a card, buttons and FABs,
 * an image, three text views and three included LabelBinding rows. It also holds the RoundItem
 * last passed to setItem in mItem. A subclass supplies setItem and the binding logic; this class
 * only stores the views it is given.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RoundItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final com.google.android.material.button.MaterialButton button;
    public final com.fenratro.mobile.LabelBinding labelOne;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton roundFab;
    public final com.google.android.material.card.MaterialCardView card;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab;
    public final android.widget.TextView dateView;
    public final com.fenratro.mobile.LabelBinding labelTwo;
    public final android.widget.ImageView roundImage;
    public final android.widget.TextView roundCodeView;
    public final android.widget.TextView roundNumberView;
    public final com.fenratro.mobile.LabelBinding labelThree;
    public com.fenratro.mobile.feature.driver.mission.RoundItem mItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public RoundItemBinding(DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton button
        , com.fenratro.mobile.LabelBinding labelOne
        , com.google.android.material.floatingactionbutton.FloatingActionButton roundFab
        , com.google.android.material.card.MaterialCardView card
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab
        , android.widget.TextView dateView
        , com.fenratro.mobile.LabelBinding labelTwo
        , android.widget.ImageView roundImage
        , android.widget.TextView roundCodeView
        , android.widget.TextView roundNumberView
        , com.fenratro.mobile.LabelBinding labelThree
    ) {
        // Reserves three local observable slots in ViewDataBinding for the subclass to use through
        // onFieldChange.
        super((Object) _bindingComponent, _root, 3);
        this.button = button;
        this.labelOne = labelOne;
        this.roundFab = roundFab;
        this.card = card;
        this.extendedFab = extendedFab;
        this.dateView = dateView;
        this.labelTwo = labelTwo;
        this.roundImage = roundImage;
        this.roundCodeView = roundCodeView;
        this.roundNumberView = roundNumberView;
        this.labelThree = labelThree;
    }

    /**
     * Implemented by the subclass, which is expected to store the item in mItem and schedule a
     * rebind so the card's views reflect it. Its handling of null is decided there.
     */
    public abstract void setItem(com.fenratro.mobile.feature.driver.mission.RoundItem item);
}
