/*
 * Forwards a timeslot that becomes checked to the adapter's click handler, looking the item up by
 * the holder's current adapter position.
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import android.widget.CompoundButton;

import com.fenratro.mobile.shared.DataBoundViewHolder;

/**
 * Passes a checked timeslot of {@link SfsTimeslotAdapter} to its click handler.
 */
public final class TimeslotCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DataBoundViewHolder holder;
    public final SfsTimeslotAdapter adapter;

    public TimeslotCheckListener(DataBoundViewHolder viewHolder, SfsTimeslotAdapter sfsTimeslotAdapter) {
        this.holder = viewHolder;
        this.adapter = sfsTimeslotAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl2) {
        // Unchecking does nothing; only the change to checked is reported.
        if (bl2) {
            int position = this.holder.getBindingAdapterPosition();
            // -1 is RecyclerView's NO_POSITION, meaning the holder is not bound to an item, for
            // example during removal, so there is no item to look up.
            if (position != -1) {
                SfsTimeslotAdapter sfsTimeslotAdapter = this.adapter;
                StepDispatchFunction stepDispatchFunction = sfsTimeslotAdapter.getClickHandler();
                Object object = sfsTimeslotAdapter.getItem(position);
                stepDispatchFunction.invoke(object);
            }
        }
    }
}
