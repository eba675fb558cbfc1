/*
 * Wraps three item-detail actions as no-argument functions, selected by mode, with the argument's
 * type depending on the mode. Mode 0 updates the item type and mode 1 updates a dimension; both go
 * through the view model's launchWithRetry. Any other mode forwards an ItemIdentifier to the
 * refuse view model's photo click handler.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import com.fenratro.mobile.feature.rounds.preparation.itemdetail.dimensions.DimensionRecyclerItem;
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemDetailActionFunction implements Function0 {
    public final int mode;
    public final ItemDetailViewModel model;
    /**
     * This holds a String in mode 0, a DimensionRecyclerItem in mode 1, and an ItemIdentifier
     * otherwise. The cast in invoke depends on this matching the mode.
     */
    public final Object argument;

    public ItemDetailActionFunction(ItemDetailViewModel itemDetailViewModel, Object obj, int mode) {
        this.mode = mode;
        this.model = itemDetailViewModel;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                String str = (String) this.argument;
                ItemDetailViewModel itemDetailViewModel = this.model;
                // Calling getClass() throws a NullPointerException at once if the model is null.
                itemDetailViewModel.getClass();
                // The second argument is a fresh action with the same model, argument and mode.
                // Invoking it runs this whole launchWithRetry call again with the same type
                // string.
                itemDetailViewModel.launchWithRetry(new ItemDetailViewModel$updateItemType$1(itemDetailViewModel, str, null), new ItemDetailActionFunction(itemDetailViewModel, str, 0));
                return Unit.INSTANCE;
            case 1:
                DimensionRecyclerItem dimensionRecyclerItem = (DimensionRecyclerItem) this.argument;
                ItemDetailViewModel itemDetailViewModel2 = this.model;
                itemDetailViewModel2.getClass();
                // Works like mode 0: the retry action is a copy built with mode 1 and the same
                // DimensionRecyclerItem, so invoking it resends that same dimension value.
                itemDetailViewModel2.launchWithRetry(new ItemDetailViewModel$updateDimension$1(itemDetailViewModel2, dimensionRecyclerItem, null), new ItemDetailActionFunction(itemDetailViewModel2, dimensionRecyclerItem, 1));
                return Unit.INSTANCE;
            default:
                ItemIdentifier itemIdentifier = (ItemIdentifier) this.argument;
                ItemDetailViewModel itemDetailViewModel3 = this.model;
                itemDetailViewModel3.getClass();
                itemDetailViewModel3.refuseViewModel.onPhotoClick(itemIdentifier);
                return Unit.INSTANCE;
        }
    }
}
