/*
 * Provides lazily evaluated values for the item detail screen, selected by mode. Mode 0 builds the
 * dependency-injection parameters for the view model from the navigation arguments. Mode 1 reads
 * the current task detail. Any other mode hides the second label of the detail card.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import android.view.View;


import com.fenratro.mobile.ItemDetailBinding;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ItemDetailLazyFunction implements Function0 {
    public final int mode;
    public final Object source;

    public ItemDetailLazyFunction(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ItemDetailFragmentArgs navArgs = ((ItemDetailFragment) this.source).getNavArgs();
                Object[] parameters = new Object[2];
                // The parameters are positional: user type first, then the read-only flag. The
                // code that reads them must use this same order.
                parameters[0] = navArgs.getUserType();
                parameters[1] = navArgs.getReadOnly();
                return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
            case 1:
                // This returns whatever task detail is current at call time, which may be null if
                // none has been set.
                return ((ItemDetailFragment) this.source).getViewModel().getTaskDetail().getValue();
            default:
                View view = ((ItemDetailBinding) this.source).detailCard.secondLabelView.getRoot();
                // View.GONE, so the label also stops taking up layout space.
                view.setVisibility(View.GONE);
                return Unit.INSTANCE;
        }
    }
}
