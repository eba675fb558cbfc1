/*
 * Opens the amount input dialog when the quantity chip is tapped. It logs the tap, then passes the
 * item's id, its name, a starting amount and its total quantity. ItemDetailBundleFunction mode 1
 * is the code here that reads an EntityInput back from a result bundle and applies its current
 * amount.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

public final class ItemQuantityClickListener implements View.OnClickListener {
    public final ParcelItemUiModel item;
    public final ItemDetailFragment fragment;

    public ItemQuantityClickListener(ParcelItemUiModel parcelItemUiModel, ItemDetailFragment itemDetailFragment) {
        this.item = parcelItemUiModel;
        this.fragment = itemDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer processedQuantity;
        ParcelItem parcelItem = this.item.getItem();
        ItemDetailFragment itemDetailFragment = this.fragment;
        itemDetailFragment.getLogService().logUserAction("ItemDetailFragment", "onItemQuantityClicked");
        NavController controller = FragmentKt.findNavController(itemDetailFragment);
        String id = parcelItem.getId();
        String name = parcelItem.getName();
        // A missing name is passed as "" to the dialog input.
        if (name == null) {
            name = "";
        }
        // The starting amount is the full quantity when the item is PREPARED, otherwise its
        // processed quantity, or 0 if none is recorded. With quantity 5 and processed 3, a
        // non-PREPARED item starts at 3, a PREPARED one at 5, and one with no processed value at
        // 0.
        NavigationExtKt.safeNavigate(controller, MainDirections.Companion.openAmountInputDialog(new AmountInputViewModel.EntityInput(id, name, parcelItem.getStatus() == DeliveryStatus.PREPARED ? parcelItem.getQuantity() : (processedQuantity = parcelItem.getProcessedQuantity()) != null ? processedQuantity.intValue() : 0, parcelItem.getQuantity(), 1)));
    }
}
