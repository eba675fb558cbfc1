/*
 * Runs one of two actions bound to one parcel item on the parcel scanner, chosen by the action
 * code. Code 0 logs the reject tap and toggles rejection: it rejects the item's quantity unless
 * its status is already MISSING, in which case it unrejects. Any other code logs the damage tap
 * and toggles damage: it unmarks an item whose damage is confirmed and starts the mark-as-damaged
 * flow otherwise. Both paths act through the scanner's refuse-to-work view model.
 */
package com.fenratro.mobile.feature.dispatcher;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier;
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel;
import com.fenratro.mobile.logging.services.LogService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefuseItemActions implements Function0 {

    // Selects which item action this instance runs.
    public final int action;
    public final ItemIdentifier identifier;
    public final ParcelItem item;
    public final ParcelScannerViewModel model;

    public RefuseItemActions(ParcelScannerViewModel parcelScannerViewModel, ItemIdentifier itemIdentifier, ParcelItem parcelItem, int n) {
        this.action = n;
        this.model = parcelScannerViewModel;
        this.identifier = itemIdentifier;
        this.item = parcelItem;
    }

    @Override
    public final Object invoke() {
        int n2 = this.action;
        Unit unit = Unit.INSTANCE;
        // Each toggle reads status or damage from the ParcelItem given at construction.
        ParcelItem parcelItem = this.item;
        ItemIdentifier itemIdentifier = this.identifier;
        ParcelScannerViewModel parcelScannerViewModel = this.model;
        switch (n2) {
            case 0: {
                LogService logService = parcelScannerViewModel.logService;
                String message = "onRejectClicked: " + itemIdentifier;
                ((FenratroLogService)logService).logUserAction("ParcelScannerViewModel", message);
                DeliveryStatus status = parcelItem.getStatus();
                DeliveryStatus missing = DeliveryStatus.MISSING;
                int n3 = parcelItem.getQuantity();
                RefuseToWorkOnItemViewModel refuseToWorkOnItemViewModel = parcelScannerViewModel.getRefuseViewModel();
                // Status MISSING counts as already rejected. For example, an item with status
                // MISSING and quantity 3 calls unrejectItem with 3, while any other status calls
                // rejectItem with 3.
                if (status != missing) {
                    refuseToWorkOnItemViewModel.rejectItem(itemIdentifier, n3);
                    return unit;
                }
                refuseToWorkOnItemViewModel.unrejectItem(itemIdentifier, n3);
                return unit;
            }
            default: {
                LogService logService = parcelScannerViewModel.logService;
                String message = "onMarkAsDamagedClicked: " + itemIdentifier;
                ((FenratroLogService)logService).logUserAction("ParcelScannerViewModel", message);
                boolean damaged = parcelItem.getDamageInfo().getConfirmed();
                RefuseToWorkOnItemViewModel refuseToWorkOnItemViewModel = parcelScannerViewModel.getRefuseViewModel();
                if (damaged) {
                    // Unlike rejection, the damage path passes only the identifier and no
                    // quantity.
                    refuseToWorkOnItemViewModel.unmarkItemAsDamaged(itemIdentifier);
                    return unit;
                }
                refuseToWorkOnItemViewModel.onMarkAsDamagedClick(itemIdentifier);
                return unit;
            }
        }
    }
}
