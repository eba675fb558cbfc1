/*
 * Forwards a click on an image upload option row to the adapter's option callback, passing the
 * list item at the row's current position. The holder and adapter are captured at construction and
 * read on every click, so the item comes from the adapter's list as it is at click time.
 */
package com.fenratro.mobile.feature.profile.image;

import android.view.View;

import com.fenratro.mobile.shared.DataBoundViewHolder;

import kotlin.jvm.functions.Function1;

public final class ImageUploadOptionClickListener implements View.OnClickListener {
    public final DataBoundViewHolder viewHolder;
    public final ImageUploadOptionsListAdapter adapter;

    public ImageUploadOptionClickListener(DataBoundViewHolder dataBoundViewHolder, ImageUploadOptionsListAdapter imageUploadOptionsListAdapter) {
        this.viewHolder = dataBoundViewHolder;
        this.adapter = imageUploadOptionsListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int adapterPosition = this.viewHolder.getAdapterPosition();
        // A position of -1 is skipped so the list is never indexed with it; any other position is
        // used to fetch the clicked item.
        if (adapterPosition != -1) {
            ImageUploadOptionsListAdapter imageUploadOptionsListAdapter = this.adapter;
            Function1 onOptionClick = imageUploadOptionsListAdapter.getOnOptionClick();
            Object item = imageUploadOptionsListAdapter.getCurrentList().get(adapterPosition);
            onOptionClick.invoke(item);
        }
    }
}
