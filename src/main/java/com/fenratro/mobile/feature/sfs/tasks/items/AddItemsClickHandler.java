package com.fenratro.mobile.feature.sfs.tasks.items;

import com.fenratro.mobile.shared.DataBoundViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Item actions of {@link SfsAddItemsAdapter}: id 0 plus click, id 1 minus click, any other id a
 * quantity typed as text.
 */
public final class AddItemsClickHandler implements Function1 {
    public final int id;
    public final DataBoundViewHolder holder;
    public final SfsAddItemsAdapter adapter;

    public AddItemsClickHandler(DataBoundViewHolder viewHolder, SfsAddItemsAdapter sfsAddItemsAdapter, int n) {
        this.id = n;
        this.holder = viewHolder;
        this.adapter = sfsAddItemsAdapter;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit;
        int n;
        switch (this.id) {
            default: {
                String it2 = (String) object;
                n = this.holder.getBindingAdapterPosition();
                // A position of -1 means the holder has no adapter position. The typed text is
                // then ignored and the quantity stays unchanged.
                if (n != -1) {
                    SfsAddItemsAdapter sfsAddItemsAdapter = this.adapter;
                    SfsAddItemUiModel sfsAddItemUiModel = sfsAddItemsAdapter.getItem(n);
                    // An empty field counts as zero
                    try {
                        sfsAddItemUiModel.setQuantity(it2.length() > 0 ? Integer.parseInt(it2) : 0);
                    } catch (NumberFormatException e) {
                        // A text that is no int (more digits than an int holds) leaves the
                        // quantity unchanged.
                    }
                    // The quantity is set before the callback runs, so the callback sees the typed
                    // value, or the unchanged one.
                    sfsAddItemsAdapter.getOnRemoveClick().invoke(sfsAddItemUiModel);
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                n = this.holder.getBindingAdapterPosition();
                if (n != -1) {
                    SfsAddItemsAdapter sfsAddItemsAdapter = this.adapter;
                    sfsAddItemsAdapter.getOnMinusClick().invoke(sfsAddItemsAdapter.getItem(n));
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 0: {
                n = this.holder.getBindingAdapterPosition();
                if (n != -1) {
                    SfsAddItemsAdapter sfsAddItemsAdapter = this.adapter;
                    sfsAddItemsAdapter.getOnPlusClick().invoke(sfsAddItemsAdapter.getItem(n));
                }
                unit = Unit.INSTANCE;
            }
        }
        // Every id returns Unit, so callers can treat all three actions alike.
        return unit;
    }
}
