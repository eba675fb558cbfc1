/*
 * Handles results that arrive as a key and a Bundle on the product search screen, and clears the
 * search when the sender asks for it. The kind picks the Bundle key: kind 0 reads the flag from
 * the amount dialog, and any other kind reads the flag from the reason dialog.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.search;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchCloseResultListener implements Function2 {
    public final int kind;
    public final SearchRejectedProductsFragment fragment;

    public SearchCloseResultListener(SearchRejectedProductsFragment searchRejectedProductsFragment, int i) {
        this.kind = i;
        this.fragment = searchRejectedProductsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SearchRejectedProductsFragment searchRejectedProductsFragment = this.fragment;
        String key = (String) obj;
        Bundle result = (Bundle) obj2;
        switch (i) {
            case 0:
                key.getClass();
                result.getClass();
                // Bundle.getBoolean yields false when the key is absent, so a result without the
                // flag leaves the search untouched. The result key itself is only checked for
                // null.
                if (result.getBoolean("shouldCloseSearchAfterAmountInput")) {
                    searchRejectedProductsFragment.getSearchRejectedProductsViewModel().resetSearch();
                }
                // Both branches return Unit because the caller expects a Kotlin function result.
                return unit;
            default:
                key.getClass();
                result.getClass();
                if (result.getBoolean("shouldCloseSearchAfterReasonInput")) {
                    searchRejectedProductsFragment.getSearchRejectedProductsViewModel().resetSearch();
                }
                return unit;
        }
    }
}
