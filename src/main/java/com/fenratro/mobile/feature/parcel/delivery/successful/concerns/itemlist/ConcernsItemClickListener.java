/*
 * Forwards a tap on a concerns list row to the adapter's item-click callback. It finds the row
 * through the holder's current adapter position, so the item passed is the one shown there at tap
 * time.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.sessions.CaseDispatchFunction;
import com.fenratro.mobile.shared.DataBoundViewHolder;

public final class ConcernsItemClickListener implements View.OnClickListener {
    public final int caseId;
    public final ItemConcernsListAdapter adapter;
    public final DataBoundViewHolder holder;

    public ConcernsItemClickListener(DataBoundViewHolder dataBoundViewHolder, ItemConcernsListAdapter itemConcernsListAdapter, int i) {
        this.caseId = i;
        this.holder = dataBoundViewHolder;
        this.adapter = itemConcernsListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        ItemConcernsListAdapter itemConcernsListAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Both caseId branches run the same steps, so the value passed in does not change
        // behaviour.
        switch (i) {
            case 0:
                int position = viewHolder.getAdapterPosition();
                // getAdapterPosition returns -1 when the holder is no longer bound to a position,
                // for example while a row is being removed; such taps are dropped instead of
                // reading a wrong or missing item.
                if (position != -1) {
                    kotlin.jvm.functions.Function1 caseDispatchFunction = itemConcernsListAdapter.getOnItemClick();
                    Object item = itemConcernsListAdapter.getItem(position);
                    // Throws NullPointerException if the adapter holds null at that position,
                    // before the callback is reached.
                    item.getClass();
                    caseDispatchFunction.invoke(item);
                    return;
                }
                return;
            default:
                int position2 = viewHolder.getAdapterPosition();
                if (position2 != -1) {
                    kotlin.jvm.functions.Function1 caseDispatchFunction2 = itemConcernsListAdapter.getOnItemClick();
                    Object item2 = itemConcernsListAdapter.getItem(position2);
                    item2.getClass();
                    caseDispatchFunction2.invoke(item2);
                    return;
                }
                return;
        }
    }
}
