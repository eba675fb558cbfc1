/*
 * A click listener that moves the navigation back one level from the dispatched-parcels fragment.
 * The clicked view is ignored, so any view can share one instance.
 */
package com.fenratro.mobile.feature.dispatcher.dispatchedparcels;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class NavigateBackClickListener implements View.OnClickListener
{
    public final DispatchedParcelsFragment fragment;

    public NavigateBackClickListener(DispatchedParcelsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it)
    {
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
