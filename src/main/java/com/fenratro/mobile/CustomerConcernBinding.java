/*
 * Declares the binding for a layout with two material cards, express and no-concerns, that act on
 * a ParcelReceiverSignatureViewModel held in mViewModel and set through setViewModel.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.ParcelReceiverSignatureViewModel;

public abstract class CustomerConcernBinding extends ViewDataBinding {

    public ParcelReceiverSignatureViewModel mViewModel;

    @NonNull
    public final MaterialCardView expressCard;

    @NonNull
    public final MaterialCardView noConcernsCard;

    public CustomerConcernBinding(DataBindingComponent _bindingComponent, View _root
        , MaterialCardView expressCard
        , MaterialCardView noConcernsCard
    ) {
        // The 0 tells the base class that this binding tracks no observable local fields.
        super((Object) _bindingComponent, _root, 0);
        this.expressCard = expressCard;
        this.noConcernsCard = noConcernsCard;
    }

    public abstract void setViewModel(ParcelReceiverSignatureViewModel viewModel);
}
