/*
 * Holds the view references and the view-model slot for the round confirmation screen, while a
 * subclass supplies the binding logic; every view, including the tap-and-hold binding, must
 * already exist when the constructor runs.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.preparation.incomplete.confirmation.IncompleteRoundConfirmationViewModel;

public abstract class IncompleteRoundConfirmationBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setVariable and read at the start of each binding pass.
     */
    public IncompleteRoundConfirmationViewModel mViewModel;
    public final ExtendedFloatingActionButton confirmButton;
    public final ExtendedFloatingActionButton cancelButton;
    public final TextView titleView;

    public final TapAndHoldViewBinding tapAndHoldBinding;
    public final TextView descriptionView;

    public IncompleteRoundConfirmationBinding(DataBindingComponent _bindingComponent, View _root
            , ExtendedFloatingActionButton confirmButton
            , ExtendedFloatingActionButton cancelButton
            , TextView titleView
            , TapAndHoldViewBinding tapAndHoldBinding
            , TextView descriptionView
    ) {
        // The final 3 is the number of observable slots the subclass may register, which matches
        // its local field ids 0 to 2.
        super((Object) _bindingComponent, _root, 3);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.tapAndHoldBinding = tapAndHoldBinding;
        this.descriptionView = descriptionView;
    }
}
