/*
 * Sends any view click to the item metadata fragment's goToPreviousPage, whatever view was
 * clicked, just as ItemMetadataBooleanHandler does for a back press.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.items;

import android.view.View;

public final class ItemMetadataClickListener implements View.OnClickListener {
    public final ParcelFailureItemMetadataFragment fragment;

    public ItemMetadataClickListener(ParcelFailureItemMetadataFragment parcelFailureItemMetadataFragment) {
        this.fragment = parcelFailureItemMetadataFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.goToPreviousPage();
    }
}
