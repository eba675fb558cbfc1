/*
 * Pops the navigation back stack of the search fragment when the attached view is clicked,
 * returning the user to the previous destination.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.search;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final SearchRejectedProductsFragment fragment;

    public NavigateUpClickListener(SearchRejectedProductsFragment searchRejectedProductsFragment) {
        this.fragment = searchRejectedProductsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // navigateUp returns false when there is nothing to go back to, and that result is
        // ignored.
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
