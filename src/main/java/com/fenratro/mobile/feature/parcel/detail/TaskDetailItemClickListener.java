/*
 * Forwards a click on a task detail list row to the adapter's callback for that row type. Kind 0
 * passes the parcel entry to onItemClick, and any other kind passes the service entry to
 * onItemAction. The row is found from the holder's adapter position at the time of the click.
 */
package com.fenratro.mobile.feature.parcel.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.shared.DataBoundViewHolder;

import kotlin.jvm.functions.Function1;

public final class TaskDetailItemClickListener implements View.OnClickListener {
    // Selects whether a parcel item or a service item was clicked.
    public final int kind;
    public final DataBoundViewHolder holder;
    public final TaskDetailListAdapter adapter;

    public TaskDetailItemClickListener(final DataBoundViewHolder holder, final TaskDetailListAdapter adapter, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        final int kind = this.kind;
        final TaskDetailListAdapter adapter = this.adapter;
        final RecyclerView.ViewHolder viewHolder = this.holder;
        switch (kind) {
            case 0: {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder has no
                // bound position, and in that case the click is dropped instead of reading an
                // invalid item.
                final int position = viewHolder.getAdapterPosition();
                if (position != -1) {
                    final Function1 listener = adapter.getOnItemClick();
                    final Object item = adapter.getItem(position);
                    item.getClass();
                    listener.invoke((TaskDetailListItem.ParcelItem)item);
                    return;
                }
                break;
            }
            default: {
                final int position2 = viewHolder.getAdapterPosition();
                if (position2 != -1) {
                    final Function1 listener2 = adapter.getOnItemAction();
                    final Object item2 = adapter.getItem(position2);
                    item2.getClass();
                    // The cast assumes that rows wired with this kind hold service entries; any
                    // other type at that position throws ClassCastException.
                    listener2.invoke((TaskDetailListItem.ServiceItem)item2);
                    return;
                }
                break;
            }
        }
    }
}
