/*
 * Provides observer callbacks for the item detail screen, selected by mode. Mode 0 reacts to the
 * item type list and wires the type chip to open the type picker. Mode 1 reacts to the current
 * item and makes the quantity chip clickable only when the item is editable. Any other mode takes
 * text typed for a dimension, parses it as a number, and sends an updated DimensionRecyclerItem to
 * the view model.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import com.fenratro.mobile.ItemDetailBinding;
import com.fenratro.mobile.ItemDetailCardBinding;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.dimensions.DimensionRecyclerItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ItemDetailBindingFunction implements Function1 {
    public final int mode;
    public final Object binding;
    public final ItemDetailFragment fragment;

    /**
     * This constructor always sets mode 1, so it only builds the quantity-chip binder, and
     * `binding` holds an ItemDetailBinding.
     */
    public ItemDetailBindingFunction(ItemDetailBinding itemDetailBinding, ItemDetailFragment itemDetailFragment) {
        this.mode = 1;
        this.binding = itemDetailBinding;
        this.fragment = itemDetailFragment;
    }

    /**
     * General constructor. In modes 0 and 1, `binding` must be an ItemDetailBinding; in any other
     * mode it holds the DimensionRecyclerItem being edited.
     */
    public ItemDetailBindingFunction(ItemDetailFragment itemDetailFragment, Object obj, int mode) {
        this.mode = mode;
        this.fragment = itemDetailFragment;
        this.binding = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ItemDetailFragment itemDetailFragment = this.fragment;
                List itemTypes = (List) obj;
                // The type chip gets its click listener only when the screen is editable and at
                // least one type exists, because the picker would otherwise have nothing to offer.
                // This branch never removes a listener.
                if (!itemDetailFragment.getViewModel().getReadOnly() && !itemTypes.isEmpty()) {
                    ((ItemDetailBinding) this.binding).detailCard.statusChipView2.getRoot().setOnClickListener(new ItemDetailNavigationClickListener(itemDetailFragment, 0));
                }
                return Unit.INSTANCE;
            case 1:
                ItemDetailFragment itemDetailFragment2 = this.fragment;
                ParcelItemUiModel parcelItemUiModel = (ParcelItemUiModel) obj;
                ItemDetailCardBinding card = ((ItemDetailBinding) this.binding).detailCard;
                // For a null or non-editable item, both the background and the click listener of
                // the quantity chip are cleared, so it neither looks nor acts pressable.
                if (parcelItemUiModel == null || !parcelItemUiModel.isEditable()) {
                    card.statusChipView1.getRoot().setBackground(null);
                    card.statusChipView1.getRoot().setOnClickListener(null);
                } else {
                    // The listener captures this particular ParcelItemUiModel, so each new
                    // emission replaces it with one for the latest item.
                    card.statusChipView1.getRoot().setOnClickListener(new ItemQuantityClickListener(parcelItemUiModel, itemDetailFragment2));
                }
                return Unit.INSTANCE;
            default:
                DimensionRecyclerItem dimensionRecyclerItem = (DimensionRecyclerItem) this.binding;
                String str = (String) obj;
                str.getClass();
                // Accepts decimal numbers with a point or comma; empty or non-numeric text is
                // ignored.
                Double value = StringsKt.toDoubleOrNull(str.replace(',', '.'));
                // For example, "2,5" becomes "2.5" and parses to 2.5, while "abc" gives null and
                // leaves the dimension unchanged.
                if (value != null) {
                    ItemDetailViewModel itemDetailViewModel = this.fragment.getViewModel();
                    // A new item is built with the parsed value, keeping the original dimension
                    // and read-only state.
                    DimensionRecyclerItem updatedItem = new DimensionRecyclerItem(dimensionRecyclerItem.getDimension(), value, dimensionRecyclerItem.isReadOnlyState());
                    itemDetailViewModel.updateDimension(updatedItem);
                }
                return Unit.INSTANCE;
        }
    }
}
