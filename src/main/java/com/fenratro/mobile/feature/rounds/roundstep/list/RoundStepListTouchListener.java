/*
 * Touch listener that, on a finger-down event, passes the view holder to the adapter's reorder
 * callback if one is set.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list;

import android.view.MotionEvent;
import android.view.View;

import com.fenratro.mobile.shared.DataBoundViewHolder;

public final class RoundStepListTouchListener implements View.OnTouchListener {
    public final DataBoundViewHolder holder;
    public final RoundStepListAdapter adapter;

    public RoundStepListTouchListener(RoundStepListAdapter adapter, DataBoundViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (adapter.getReorderCallback() != null) {
                adapter.getReorderCallback().invoke(holder);
            }
        }
        // Returning true consumes every touch event, not just ACTION_DOWN, so the view's own touch
        // handling, clicks included, never receives this stream.
        return true;
    }
}
