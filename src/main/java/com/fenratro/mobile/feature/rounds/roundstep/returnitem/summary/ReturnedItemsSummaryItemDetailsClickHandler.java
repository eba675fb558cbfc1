/*
 * Handles a click on a returned item's details by logging the item id and navigating from the
 * summary to the detail screen with that id. The item id is the single argument.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary;

import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.mobile.FenratroLogService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReturnedItemsSummaryItemDetailsClickHandler implements Function1 {
    public final ReturnedItemsSummaryFragment fragment;

    public ReturnedItemsSummaryItemDetailsClickHandler(ReturnedItemsSummaryFragment returnedItemsSummaryFragment) {
        this.fragment = returnedItemsSummaryFragment;
    }

    public final Object invoke(Object obj) {
        String str = (String) obj;
        // getClass acts as a null check: a null id throws NullPointerException before anything is
        // logged or navigated.
        str.getClass();
        ReturnedItemsSummaryFragment returnedItemsSummaryFragment = this.fragment;
        ((FenratroLogService) returnedItemsSummaryFragment.getLogService()).logUserAction("ReturnedItemsSummaryFragment", "onItemDetailsClicked, itemId: ".concat(str));
        // navigate is called on the result of FragmentExtensionsKt.a for this fragment. The action
        // carries the same id that was just logged.
        FragmentExtensionsKt.a(returnedItemsSummaryFragment).navigate(ReturnedItemsSummaryFragmentDirections.Companion.actionReturnItemsSummaryToDetailFragment(str));
        return Unit.INSTANCE;
    }
}
