/*
 * Forwards a click on an asset row to one of the adapter's three callbacks, passing the model
 * captured when the listener was built. Type 0 edits the amount, 1 increases it and any other
 * value decreases it.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets;

import android.view.View;

public final class AssetClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The type selects which adapter callback receives the clicked model.
        switch (type) {
            case 0:
                adapter.getOnEditAmount().invoke(model);
                break;
            case 1:
                adapter.getOnIncrease().invoke(model);
                break;
            default:
                adapter.getOnDecrease().invoke(model);
                break;
        }
    }

    public final int type;
    public final AssetListAdapter adapter;
    /**
     * The model is fixed at construction, so a click always reports the model this listener was
     * created with.
     */
    public final AssetUiModel model;

    public AssetClickListener(AssetListAdapter adapter, AssetUiModel model, int type) {
        this.type = type;
        this.adapter = adapter;
        this.model = model;
    }
}
