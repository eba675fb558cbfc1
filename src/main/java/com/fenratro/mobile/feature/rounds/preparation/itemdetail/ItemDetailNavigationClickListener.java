/*
 * Handles two clicks on the item detail screen, selected by mode. Mode 0 opens the item type
 * bottom sheet with the available type names and the item's current type. Any other mode logs a
 * back action and navigates up.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.model.ItemType;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import java.util.List;

public final class ItemDetailNavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemDetailFragment fragment;

    public ItemDetailNavigationClickListener(ItemDetailFragment itemDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = itemDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        ParcelItem parcelItem;
        ItemDetailFragment itemDetailFragment = this.fragment;
        switch (this.mode) {
            case 0:
                List<ItemType> itemTypes = itemDetailFragment.getViewModel().getSelectedTypes().getValue();
                // If the selected types have no value yet, the click is ignored entirely, and
                // nothing is logged.
                if (itemTypes != null) {
                    itemDetailFragment.getLogService().logUserAction("ItemDetailFragment", "onItemTypeClicked");
                    NavController controller = FragmentKt.findNavController(itemDetailFragment);
                    // The picker lists the type names.
                    String[] strArr = new String[itemTypes.size()];
                    for (int i = 0; i < strArr.length; i++) {
                        strArr[i] = itemTypes.get(i).getName();
                    }
                    ParcelItemUiModel selected = itemDetailFragment.getViewModel().getItemDetails().getValue();
                    // The current type falls back to "" when the details, the item or its type is
                    // missing. For example, types [A, B] with current type "B" pass ["A", "B"] and
                    // "B".
                    if (selected == null || (parcelItem = selected.getItem()) == null || (str = parcelItem.getType()) == null) {
                        str = "";
                    }
                    // safeNavigate from the shared extensions performs the navigation rather than
                    // calling navigate directly.
                    NavigationExtKt.safeNavigate(controller, ItemDetailFragmentDirections.Companion.actionItemDetailFragmentToItemTypeBottomSheet(strArr, str));
                    return;
                }
                return;
            default:
                itemDetailFragment.getLogService().logUserAction("ItemDetailFragment", "onBackClicked");
                FragmentKt.findNavController(itemDetailFragment).navigateUp();
                return;
        }
    }
}
