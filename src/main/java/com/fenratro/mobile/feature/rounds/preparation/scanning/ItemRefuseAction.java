/*
 * Turns a tap on a scanned item card into a call on the card view model's refuse view model,
 * toggling either the item's rejection or its damage mark for the stored identifier. invoke picks
 * the direction of the toggle from the ParcelItem given to the constructor and returns Unit in
 * every case.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier;
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Item card refuse actions; classId selects which one runs. */
public final class ItemRefuseAction implements Function0 {
    /**
     * 0 selects the rejection toggle, and every other value selects the damage toggle.
     */
    public final int classId;
    public final ParcelItem parcelItem;
    public final ScannedItemCardViewModel viewModel;
    /**
     * Passed unchanged to each refuse view model call, so it must identify the same item as
     * parcelItem.
     */
    public final ItemIdentifier itemIdentifier;

    public ItemRefuseAction(ParcelItem parcelItem, ScannedItemCardViewModel scannedItemCardViewModel, ItemIdentifier itemIdentifier, int i) {
        this.classId = i;
        this.parcelItem = parcelItem;
        this.viewModel = scannedItemCardViewModel;
        this.itemIdentifier = itemIdentifier;
    }

    @Override
    public final Object invoke() {
        ItemIdentifier itemIdentifier = this.itemIdentifier;
        ScannedItemCardViewModel scannedItemCardViewModel = this.viewModel;
        ParcelItem parcelItem = this.parcelItem;
        switch (this.classId) {
            // A MISSING (refused) item is unrejected, and any other status rejected. Both use the
            // item's full quantity.
            case 0: {
                DeliveryStatus deliveryStatus = parcelItem.getStatus();
                int i = parcelItem.getQuantity();
                DeliveryStatus deliveryStatus2 = DeliveryStatus.MISSING;
                RefuseToWorkOnItemViewModel refuseViewModel = scannedItemCardViewModel.refuseViewModel;
                if (deliveryStatus != deliveryStatus2) {
                    refuseViewModel.rejectItem(itemIdentifier, i);
                } else {
                    refuseViewModel.unrejectItem(itemIdentifier, i);
                }
                return Unit.INSTANCE;
            }
            // Any other classId: a damaged item is unmarked, otherwise it goes to the
            // mark-as-damaged handler.
            default: {
                // Only the confirmed flag counts. An item whose damage info exists but is
                // unconfirmed takes the mark-as-damaged path, not the unmark path.
                boolean damaged = parcelItem.getDamageInfo().getConfirmed();
                RefuseToWorkOnItemViewModel refuseViewModel = scannedItemCardViewModel.refuseViewModel;
                if (damaged) {
                    refuseViewModel.unmarkItemAsDamaged(itemIdentifier);
                } else {
                    // Unlike the rejection branch, neither damage call takes a quantity; only the
                    // identifier is passed.
                    refuseViewModel.onMarkAsDamagedClick(itemIdentifier);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
