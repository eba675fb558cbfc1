/*
 * Click listener that reports the item type name of the clicked row through the adapter's
 * onTypeSelected callback, looking the row up by its current adapter position.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign.type;

import android.view.View;

import com.fenratro.mobile.shared.DataBoundViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemTypeClickListener implements View.OnClickListener {
    public final DataBoundViewHolder holder;

    public final ItemTypeAdapter adapter;

    public ItemTypeClickListener(DataBoundViewHolder dataBoundViewHolder, ItemTypeAdapter itemTypeAdapter) {
        this.holder = dataBoundViewHolder;
        this.adapter = itemTypeAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Reading the position on each click, rather than capturing it at bind time, keeps the
        // reported type correct after rows move.
        int position = holder.getBindingAdapterPosition();
        // A position of -1 is dropped, so getItem is never called with it.
        if (position != -1) {
            ItemTypeAdapter adapter = this.adapter;
            Function1<String, Unit> onItemClick = adapter.getOnTypeSelected();
            String id = adapter.getItem(position).getItemTypeName();
            onItemClick.invoke(id);
        }
    }
}
