package com.fenratro.mobile.feature.parcel.delivery.successful.reject;

import android.view.View;

/**
 * Every kind forwards the captured model to clickDispatcher, so kind does not change the outcome.
 */
public final class RejectedModelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                adapter.clickDispatcher.invoke(model);
                break;
            case 1:
            default:
                adapter.clickDispatcher.invoke(model);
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
