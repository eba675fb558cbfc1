/*
 * Forwards a click on a task row to the adapter's item callback, looked up at click time, together
 * with the item now at that row's position.
 */
package com.fenratro.mobile.feature.rounds.create.scan;

import android.view.View;

import com.fenratro.mobile.shared.DataBoundViewHolder;

public final class TaskItemClickListener implements View.OnClickListener {
    public final ManualRoundTaskAdapter adapter;
    public final DataBoundViewHolder holder;

    public TaskItemClickListener(ManualRoundTaskAdapter manualRoundTaskAdapter, DataBoundViewHolder dataBoundViewHolder) {
        this.adapter = manualRoundTaskAdapter;
        this.holder = dataBoundViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ManualRoundTaskAdapter manualRoundTaskAdapter = this.adapter;
        ManualScanActions onItemClick = manualRoundTaskAdapter.getUpdateHelper();
        int position = this.holder.getBindingAdapterPosition();
        // -1 means the holder has no current binding position, so such clicks are ignored, as are
        // clicks when no callback is set.
        if (onItemClick != null && position != -1) {
            Object item = manualRoundTaskAdapter.getItem(position);
            onItemClick.invoke(item);
        }
    }
}
