/*
 * Provides single-argument observers for the item detail screen, selected by mode. Mode 0 hands
 * rejection events to the refuse screen helper together with the fragment and the current platform
 * theme. Mode 1 forwards search text to the view model. Any other mode shows or hides the loading
 * state of the refuse view.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import com.fenratro.mobile.ItemDetailBinding;
import com.fenratro.mobile.TaskItemRefuseToWorkOnViewBinding;
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper;
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel;
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl;
import com.fenratro.mobile.shared.Consumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemDetailConsumerFunction implements Function1 {
    public final int mode;
    /**
     * This holds an ItemDetailFragment in modes 0 and 1 and an ItemDetailBinding otherwise.
     */
    public final Object source;

    public ItemDetailConsumerFunction(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ItemDetailFragment itemDetailFragment = (ItemDetailFragment) this.source;
                // consume() may return null, and then this branch does nothing.
                RefuseToWorkOnItemViewModel.ItemRejectionEvents events = (RefuseToWorkOnItemViewModel.ItemRejectionEvents) ((Consumable) obj).consume();
                if (events != null) {
                    RefuseToWorkOnItemScreenHelper helper = itemDetailFragment.getRefuseHelper();
                    // The platform theme's current value is passed along as is, so it is null if
                    // the theme has no value yet.
                    String identifier = itemDetailFragment.getViewModel().getPlatformTheme().getValue();
                    ((RefuseToWorkOnItemScreenHelperImpl) helper).consumeEvent(itemDetailFragment, identifier, events);
                }
                return Unit.INSTANCE;
            case 1:
                ((ItemDetailFragment) this.source).getViewModel().onSearchQuery((String) obj);
                return Unit.INSTANCE;
            default:
                ItemDetailBinding itemDetailBinding = (ItemDetailBinding) this.source;
                Boolean bool = (Boolean) obj;
                TaskItemRefuseToWorkOnViewBinding taskItemRefuseToWorkOnViewBinding = itemDetailBinding.detailCard.refuseView;
                // A null loading flag throws a NullPointerException here instead of reaching the
                // binding.
                bool.getClass();
                taskItemRefuseToWorkOnViewBinding.setLoading(bool);
                return Unit.INSTANCE;
        }
    }
}
