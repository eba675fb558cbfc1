/*
 * Handles a click in one of two ways chosen by kind. Kind 0 treats the source as a dropdown text
 * field and resets its array adapter's filter. Any other kind treats the source as a bound list
 * row and passes the item at its position to the adapter's selection callback. Source and adapter
 * are held as Object and cast on every click, so pairing a kind with the wrong objects throws
 * ClassCastException at click time.
 */
package com.fenratro.mobile.shared.reason.selection;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.fenratro.mobile.shared.DataBoundViewHolder;
import com.fenratro.mobile.shared.selectablelist.SelectableItemAdapter;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object adapter;

    public ItemClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.adapter = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EditText textView = (MaterialAutoCompleteTextView) this.source;
                ArrayAdapter arrayAdapter = (ArrayAdapter) this.adapter;
                CharSequence text = textView.getText();
                // ArrayAdapter's filter shows all of its original entries again when given a null
                // constraint; a null or empty field skips this step.
                if (text != null && text.length() != 0) {
                    arrayAdapter.getFilter().filter(null);
                }
                return;
            }
            default: {
                RecyclerView.ViewHolder holder = (DataBoundViewHolder) this.source;
                SelectableItemAdapter itemAdapter = (SelectableItemAdapter) this.adapter;
                int position = holder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned when the holder is not bound to an
                // adapter position, for example while its row is being removed; the click then
                // selects nothing.
                if (position != -1) {
                    Function1 onItemClick = itemAdapter.getOnItemSelected();
                    Object item = itemAdapter.getItem(position);
                    onItemClick.invoke(item);
                }
                return;
            }
        }
    }
}
