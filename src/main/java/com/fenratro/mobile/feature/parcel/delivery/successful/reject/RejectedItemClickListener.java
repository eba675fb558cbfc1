/*
 * Click handler for rows of the rejected products list. It looks up the item by the holder's
 * adapter position when the click happens, not when the row was bound, so the callback gets
 * whatever item sits at that position now. Kind 0 is plus, 1 is minus, 2 is the reason picker, and
 * any other kind collapses a section header.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.shared.DataBoundViewHolder;

public final class RejectedItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int adapterPosition;
        switch (kind) {
            case 0:
                // The position is read at click time. RecyclerView returns NO_POSITION (-1) while
                // the holder is not tied to a current adapter position, and such a click is
                // dropped rather than indexing with -1.
                adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Kinds 0 to 2 expect a rejected product at that position, and kind 3
                    // expects a section header. A mismatch throws ClassCastException.
                    adapter.getOnPlusClick().invoke((RejectedProductUiModel.RejectedProduct) adapter.getItem(adapterPosition));
                }
                break;
            case 1:
                adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Minus passes the rejected product row.
                    adapter.getOnMinusClick().invoke((RejectedProductUiModel.RejectedProduct) adapter.getItem(adapterPosition));
                }
                break;
            case 2:
                adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The reason click also expects a rejected product row.
                    adapter.getOnReasonClick().invoke((RejectedProductUiModel.RejectedProduct) adapter.getItem(adapterPosition));
                }
                break;
            case 3:
            default:
                // Kind 3 and any unexpected kind fall here, and the item must be a section header.
                adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    adapter.getOnCollapseClick().invoke((RejectedProductUiModel.SectionHeader) adapter.getItem(adapterPosition));
                }
        }
    }

    public RejectedItemClickListener(DataBoundViewHolder holder, RejectedProductListAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    public final int kind;
    public final DataBoundViewHolder holder;
    public final RejectedProductListAdapter adapter;
}
