/*
 * Runs the force-confirm path of the parcel check items step. It closes the dialog, logs the
 * action, then clears and commits the scan state in the view model. It then hands the selected
 * items and the extra data to the shared delivery view model. The items and the map are read after
 * commitScannedItems, so they hold whatever the live data contains once that call returns.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items;

import androidx.appcompat.app.AlertDialog;

import com.fenratro.core.model.ItemDeliveryInfo;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ForceConfirmParcelItemsAction implements Function0 {
    public final AlertDialog dialog;
    public final ParcelCheckItemsFragment fragment;

    public ForceConfirmParcelItemsAction(AlertDialog alertDialog, ParcelCheckItemsFragment parcelCheckItemsFragment) {
        this.dialog = alertDialog;
        this.fragment = parcelCheckItemsFragment;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        final ParcelCheckItemsFragment parcelCheckItemsFragment = this.fragment;
        ParcelCheckItemsViewModel scannerViewModel = parcelCheckItemsFragment.getScannerViewModel();
        ((FenratroLogService) scannerViewModel.logService).logUserAction("ParcelCheckItemsViewModel", "onForceConfirmParcelItemsClicked");
        scannerViewModel.clearScanState();
        scannerViewModel.commitScannedItems();
        ParcelSuccessfulDeliverySharedViewModel parcelSuccessfulDeliverySharedViewModel = scannerViewModel.parcelDeliveryViewModel;
        List list = (List) scannerViewModel.getItemsLiveData().getValue();
        // A missing items value is treated as an empty list, so nothing is forwarded instead of
        // failing.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        // Only items flagged as selected are forwarded; with three items of which one is selected,
        // the list passed on holds just that one.
        for (Object next : list) {
            if (((ItemDeliveryInfo) next).isSelected()) {
                arrayList.add(next);
            }
        }
        Map map = (Map) scannerViewModel.getExtraDataLiveData().getValue();
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        // confirmServices runs after the items and the map have been captured, and before the
        // readings are handed over.
        scannerViewModel.confirmServices();
        parcelSuccessfulDeliverySharedViewModel.setControlParameterReadings(arrayList, map);
        return Unit.INSTANCE;
    }
}
