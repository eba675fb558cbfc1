/*
 * Declares the close-round confirmation dialog's views (a styled button, an extended floating
 * confirm button and a recycler view) plus the CloseRoundConfirmationViewModel that a subclass
 * binds to them.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.close.dialog.CloseRoundConfirmationViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class CloseRoundConfirmationDialogBinding extends ViewDataBinding {
    /**
     * The constructor does not set this field, so it is null until assigned.
     */
    public CloseRoundConfirmationViewModel mViewModel;
    public final StyleAwareMaterialButton button;
    public final ExtendedFloatingActionButton confirmButton;
    public final RecyclerView recyclerView;

    public CloseRoundConfirmationDialogBinding(DataBindingComponent _bindingComponent, View _root
        , StyleAwareMaterialButton button
        , ExtendedFloatingActionButton confirmButton
        , RecyclerView recyclerView
        ) {
        // The 1 sizes the observer slots for the single observed field that a subclass watches.
        super((Object) _bindingComponent, _root, 1);
        this.button = button;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
    }
}
