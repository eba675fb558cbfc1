/*
 * Click listener that moves the fragment back one page by calling goToPreviousPage, the same call
 * that the back-press branch of SuccessfulItemMetadataObserver makes.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items;

import android.view.View;

public final class SuccessfulItemMetadataClickListener implements View.OnClickListener {
    public final ParcelSuccessfulItemMetadataFragment fragment;

    public SuccessfulItemMetadataClickListener(ParcelSuccessfulItemMetadataFragment parcelSuccessfulItemMetadataFragment) {
        this.fragment = parcelSuccessfulItemMetadataFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.goToPreviousPage();
    }
}
