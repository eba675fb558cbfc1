package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import java.util.List;

/**
 * Mode 0 opens the item-type picker and any other mode goes back. Both modes log the click first.
 */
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
                List itemTypes = (List) itemDetailFragment.getViewModel().itemTypes.d();
                // Does nothing, and logs nothing, until item types are loaded. An empty list would
                // still navigate, but the binding code only attaches this listener when the list
                // is non-empty.
                if (itemTypes != null) {
                    ((FenratroLogService) ((LogService) itemDetailFragment.logService.getValue())).logEvent("ItemDetailFragment", "onItemTypeClicked");
                    NavController controller = FragmentKt.findNavController(itemDetailFragment);
                    String[] strArr = (String[]) itemTypes.toArray(new String[0]);
                    ParcelItemUiModel selected = (ParcelItemUiModel) itemDetailFragment.getViewModel().selectedItem.d();
                    // The picker gets an empty string when there is no selected item, no parcel
                    // item or no type.
                    if (selected == null || (parcelItem = selected.item) == null || (str = parcelItem.type) == null) {
                        str = "";
                    }
                    NavigationExtKt.navigateTo(controller, new ItemDetailFragmentDirections$ActionItemDetailFragmentToItemTypeBottomSheet(strArr, str));
                    return;
                }
                return;
            default:
                ((FenratroLogService) ((LogService) itemDetailFragment.logService.getValue())).logEvent("ItemDetailFragment", "onBackClicked");
                FragmentKt.findNavController(itemDetailFragment).f();
                return;
        }
    }
}
