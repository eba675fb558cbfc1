/*
 * Reports the start of a touch on a task row by passing its view holder to the adapter's selection
 * callback.
 */
package com.fenratro.mobile.feature.rounds.create.scan;

import android.view.MotionEvent;
import android.view.View;

import com.fenratro.mobile.shared.DataBoundViewHolder;

import kotlin.jvm.functions.Function1;

public final class TaskItemTouchListener implements View.OnTouchListener {
    public final ManualRoundTaskAdapter adapter;
    public final DataBoundViewHolder holder;

    public TaskItemTouchListener(ManualRoundTaskAdapter manualRoundTaskAdapter, DataBoundViewHolder dataBoundViewHolder) {
        this.adapter = manualRoundTaskAdapter;
        this.holder = dataBoundViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Function1 listener;
        // Only ACTION_DOWN triggers the callback, once per gesture, and only when a selection
        // callback is set.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && (listener = this.adapter.getOnSelection()) != null) {
            listener.invoke(this.holder);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling, such as clicks,
        // still runs.
        return false;
    }
}
