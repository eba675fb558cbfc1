package com.fenratro.mobile.feature.rounds.preparation.assign.type;

import android.view.View;

import com.fenratro.mobile.shared.DataBoundViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the clicked row's id to the adapter's onItemClick.
 */
public final class ItemTypeClickListener implements View.OnClickListener {
    public final DataBoundViewHolder holder;

    public final ItemTypeAdapter adapter;

    public ItemTypeClickListener(DataBoundViewHolder dataBoundViewHolder, ItemTypeAdapter itemTypeAdapter) {
        this.holder = dataBoundViewHolder;
        this.adapter = itemTypeAdapter;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // A position of -1 is dropped, so q is never called with it.
        if (position != -1) {
            ItemTypeAdapter adapter = this.adapter;
            Function1 onItemClick = adapter.onItemClick;
            // onItemClick must be the setupList adapter$1 callback, or the cast throws.
            String id = ((ItemTypeSelectableWithQuantityUiModel) adapter.q(position)).id;
            ((SelectItemTypeForAssignableTaskFragment$setupList$adapter$1) onItemClick).invoke(id);
        }
    }
}
