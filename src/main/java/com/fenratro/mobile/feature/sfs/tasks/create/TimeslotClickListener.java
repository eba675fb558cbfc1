/*
 * Turns a click on a timeslot row into an adapter callback. Id 0 picks the adapter's click handler
 * and any other value picks the selection handler, and the item is looked up at click time by the
 * holder's binding adapter position.
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import android.view.View;

import com.fenratro.mobile.shared.DataBoundViewHolder;

/**
 * Item clicks of {@link SfsTimeslotAdapter}: id 0 goes to the click handler, any other id to the
 * selection handler.
 */
public final class TimeslotClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each instance always calls the same handler.
     */
    public final int id;
    public final DataBoundViewHolder holder;
    public final SfsTimeslotAdapter adapter;

    public TimeslotClickListener(DataBoundViewHolder viewHolder, SfsTimeslotAdapter sfsTimeslotAdapter, int n) {
        this.id = n;
        this.holder = viewHolder;
        this.adapter = sfsTimeslotAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            default: {
                int position = this.holder.getBindingAdapterPosition();
                // The position is read on each click rather than at bind time, so a moved row
                // still gives its current item. A value of -1 means the holder is unbound, and the
                // click is dropped.
                if (position != -1) {
                    SfsTimeslotAdapter sfsTimeslotAdapter = this.adapter;
                    sfsTimeslotAdapter.getSelectionHandler().invoke(sfsTimeslotAdapter.getItem(position));
                    break;
                }
                break;
            }
            case 0: {
                int position = this.holder.getBindingAdapterPosition();
                if (position != -1) {
                    SfsTimeslotAdapter sfsTimeslotAdapter = this.adapter;
                    sfsTimeslotAdapter.getClickHandler().invoke(sfsTimeslotAdapter.getItem(position));
                    break;
                }
                break;
            }
        }
    }
}
