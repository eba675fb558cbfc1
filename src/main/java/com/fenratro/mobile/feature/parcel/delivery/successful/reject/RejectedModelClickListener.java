/*
 * Unlike RejectedItemClickListener, this listener does not look up the item by position. It
 * forwards the model captured at construction, so a click always sends the model this listener was
 * built with.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject;

import android.view.View;

/**
 * Kind 0 forwards the captured model to onReasonClick, any other kind to onPlusClick.
 */
public final class RejectedModelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The captured model must be a RejectedProduct. A section header model throws
                // ClassCastException here and on the other branch.
                adapter.getOnReasonClick().invoke((RejectedProductUiModel.RejectedProduct) model);
                break;
            case 1:
            default:
                adapter.getOnPlusClick().invoke((RejectedProductUiModel.RejectedProduct) model);
        }
    }

    public RejectedModelClickListener(RejectedProductListAdapter adapter, RejectedProductUiModel model, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
    }

    public final int kind;
    public final RejectedProductListAdapter adapter;
    public final RejectedProductUiModel model;
}
