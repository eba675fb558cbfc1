/*
 * A click handler for the scanning screen whose role depends on the constructor that built it.
 * Built from the screen binding (kind 0), it navigates to the round's item list filtered to the
 * scanned group's order number. Built from a last-scanned item (kind 1), it opens the amount input
 * dialog for that item's parcel with the current amount prefilled. The target field holds the
 * binding or the item to match the kind.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.halcyonmobile.android.common.extensions.navigation.CurrentDestinationCheckingNavController;
import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.RoundPreparationScanningBinding;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel;
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

public final class ScanningClickListener implements View.OnClickListener {
    public final int kind;
    public final RoundPreparationScanningFragment scanningFragment;
    /**
     * Holds either the screen binding or a LastScannedItem.Item. The cast in onClick relies on
     * kind matching the constructor that was used.
     */
    public final Object target;

    public ScanningClickListener(RoundPreparationScanningFragment scanningFragment, RoundPreparationScanningBinding binding) {
        this.kind = 0;
        this.scanningFragment = scanningFragment;
        this.target = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RoundPreparationScanningBinding roundPreparationScanningBinding = (RoundPreparationScanningBinding) this.target;
                NavController navController = FragmentKt.findNavController(this.scanningFragment);
                // The order number is read from the group bound to the card at click time, not
                // from the state when the listener was created.
                NavigationExtKt.safeNavigate(navController, RoundPreparationScanningFragmentDirections.Companion.actionRoundPreparationScanningFragmentToRoundPreparationItemListFragment(this.scanningFragment.getRoundPreparationSharedViewModel().roundId, RoundPreparationItemListViewModel.FeatureType.GROUP_ITEM_LIST, String.valueOf(roundPreparationScanningBinding.scannedGroupCard.mScannedGroup.getOrderNumber())));
                return;
            }
            default: {
                ScannedItemCardViewModel.LastScannedItem.Item item = (ScannedItemCardViewModel.LastScannedItem.Item) this.target;
                ParcelItem parcelItem = item.getParcelItem();
                CurrentDestinationCheckingNavController navController = FragmentExtensionsKt.a(this.scanningFragment);
                String id = parcelItem.getId();
                String str = parcelItem.getName();
                // A parcel without a name gets an empty label, so the dialog input never receives
                // null.
                if (str == null) {
                    str = "";
                }
                String str2 = str;
                int currentAmount;
                // A PREPARED parcel is prefilled with its full quantity. Any other status uses the
                // processed quantity, or 0 when that is null. Example: quantity 5 and processed 2
                // give 2 when not prepared and 5 when PREPARED.
                if (parcelItem.getStatus() == DeliveryStatus.PREPARED) {
                    currentAmount = item.getParcelItem().getQuantity();
                } else {
                    Integer processedQuantity = parcelItem.getProcessedQuantity();
                    currentAmount = processedQuantity != null ? processedQuantity.intValue() : 0;
                }
                // The parcel's full quantity is passed after the prefilled amount, followed by a
                // constant final argument.
                navController.navigate(MainDirections.Companion.openAmountInputDialog(new AmountInputViewModel.EntityInput(id, str2, currentAmount, parcelItem.getQuantity(), 1)));
                return;
            }
        }
    }

    /**
     * Kind 1 constructor. ScanningStateObserver creates one of these for each emitted Item and
     * sets it on the quantity label.
     */
    public ScanningClickListener(ScannedItemCardViewModel.LastScannedItem lastScannedItem, RoundPreparationScanningFragment scanningFragment) {
        this.kind = 1;
        this.target = lastScannedItem;
        this.scanningFragment = scanningFragment;
    }
}
