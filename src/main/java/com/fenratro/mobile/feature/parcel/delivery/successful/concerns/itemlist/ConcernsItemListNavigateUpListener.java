/*
 * Click listener that moves one step up the navigation graph from the concerns item list fragment,
 * through the fragment's NavController.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class ConcernsItemListNavigateUpListener implements View.OnClickListener {
    public final int caseId;
    public final ConcernsItemListFragment fragment;

    public ConcernsItemListNavigateUpListener(ConcernsItemListFragment concernsItemListFragment, int i) {
        this.caseId = i;
        this.fragment = concernsItemListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        ConcernsItemListFragment concernsItemListFragment = this.fragment;
        switch (i) {
            case 0:
                // findNavController throws IllegalStateException when the fragment has no
                // navigation host; either caseId value reaches the same navigateUp call.
                FragmentKt.findNavController(concernsItemListFragment).navigateUp();
                return;
            default:
                FragmentKt.findNavController(concernsItemListFragment).navigateUp();
                return;
        }
    }
}
