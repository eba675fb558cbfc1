/*
 * Click handler for the list-wide actions: kind 0 calls onRejectAllClick and any other kind calls
 * onClearAllClick. Neither callback receives an item.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject;

import android.view.View;

public final class RejectedListActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                adapter.getOnRejectAllClick().invoke();
                break;
            case 1:
            default:
                adapter.getOnClearAllClick().invoke();
        }
    }

    public RejectedListActionClickListener(RejectedProductListAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    public final int kind;
    public final RejectedProductListAdapter adapter;
}
