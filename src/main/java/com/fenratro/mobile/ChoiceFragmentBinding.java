/*
 * Declares the role choice screen's three cards and the ChoiceViewModel variable the subclass
 * binds; the cards come from the layout, while mViewModel is assigned later through setVariable.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.choice.ChoiceViewModel;

public abstract class ChoiceFragmentBinding extends ViewDataBinding {
    public ChoiceViewModel mViewModel;
    public final MaterialCardView collectionPointManagerCard;
    public final MaterialCardView dispatcherCard;
    public final MaterialCardView driverCard;

    public ChoiceFragmentBinding(DataBindingComponent _bindingComponent, View _root
        , MaterialCardView collectionPointManagerCard
        , MaterialCardView dispatcherCard
        , MaterialCardView driverCard
        ) {
        // The 3 sizes the observer slots for the three LiveData<Boolean> values the subclass
        // watches.
        super((Object) _bindingComponent, _root, 3);
        this.collectionPointManagerCard = collectionPointManagerCard;
        this.dispatcherCard = dispatcherCard;
        this.driverCard = driverCard;
    }
}
