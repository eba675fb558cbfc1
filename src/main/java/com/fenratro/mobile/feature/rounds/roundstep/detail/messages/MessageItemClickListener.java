/*
 * Click handler for a message list row: it reads the row's adapter position when the click happens
 * and passes the item at that position to the adapter's action handler.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages;

import android.view.View;

import com.fenratro.mobile.shared.DataBoundViewHolder;

import kotlin.jvm.functions.Function1;

public final class MessageItemClickListener implements View.OnClickListener {
    public final DataBoundViewHolder holder;
    public final MessageListAdapter adapter;

    public MessageItemClickListener(DataBoundViewHolder holder, MessageListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        DataBoundViewHolder holder = this.holder;
        MessageListAdapter adapter = this.adapter;
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which the holder reports while it is being removed or
        // not yet laid out; such clicks are dropped instead of indexing the adapter with -1.
        if (bindingAdapterPosition != -1) {
            Function1 messageActionHandler = adapter.getActionHandler();
            Object item = adapter.getItem(bindingAdapterPosition);
            messageActionHandler.invoke(item);
        }
    }
}
