/*
 * A one-argument observer whose kind decides what the primary and secondary fields hold and what
 * the incoming value is. For kinds 0 and 1, primary is the screen binding and secondary is the
 * fragment; for the default kind, primary is the scanning view model and secondary is a
 * MediatorLiveData. Kind 0 renders a RoundScanningItemUiModel by showing either the item card or
 * the group card and hiding the other. Kind 1 enables and wires the quantity label for the last
 * scanned item. The default kind turns a consumed barcode into a BarcodeScanned event unless a
 * scan is already in progress.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import android.view.View;
import android.widget.GridLayout;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenratro.mobile.RoundPreparationScanningBinding;
import com.fenratro.mobile.RoundScanningItemBinding;
import com.fenratro.mobile.ScannedGroupCardBinding;
import com.fenratro.mobile.feature.rounds.preparation.list.items.GridLayoutControlParameterRendererKt;
import com.fenratro.mobile.feature.scanner.ScannedBarcode;
import com.fenratro.mobile.shared.Consumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanningStateObserver implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ScanningStateObserver(Object obj, int value, Object other) {
        this.kind = value;
        this.primary = obj;
        this.secondary = other;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        switch (this.kind) {
            case 0:
                RoundPreparationScanningBinding roundPreparationScanningBinding = (RoundPreparationScanningBinding) this.primary;
                RoundScanningItemBinding roundScanningItemBinding = roundPreparationScanningBinding.scanningItem;
                ScannedGroupCardBinding scannedGroupCardBinding = roundPreparationScanningBinding.scannedGroupCard;
                RoundPreparationScanningFragment fragment = (RoundPreparationScanningFragment) this.secondary;
                RoundScanningItemUiModel roundScanningItemUiModel = (RoundScanningItemUiModel) obj;
                // Only one card is shown at a time: for each model type, the other card is hidden
                // first.
                if (roundScanningItemUiModel instanceof RoundScanningItemUiModel.ScannedItemUiModel) {
                    scannedGroupCardBinding.getRoot().setVisibility(View.GONE);
                    RoundScanningItemUiModel.ScannedItemUiModel scannedItemUiModel = (RoundScanningItemUiModel.ScannedItemUiModel) roundScanningItemUiModel;
                    roundScanningItemBinding.setScannedItem(scannedItemUiModel);
                    // executePendingBindings applies the new model right away rather than on the
                    // next frame, before the grid rows are rendered.
                    roundScanningItemBinding.executePendingBindings();
                    GridLayout gridLayout = roundScanningItemBinding.infoGrid;
                    // Each control parameter row receives a ScanningStepAction built from the
                    // fragment and this model, so a row action refers to the item shown when it
                    // was rendered.
                    GridLayoutControlParameterRendererKt.renderControlParameterRows(gridLayout, scannedItemUiModel.getControlParameterEntries(), 4, new ScanningStepAction(fragment, roundScanningItemUiModel, 1));
                    roundScanningItemBinding.getRoot().setVisibility(View.VISIBLE);
                } else if (roundScanningItemUiModel instanceof RoundScanningItemUiModel.ScannedGroupUiModel) {
                    roundScanningItemBinding.getRoot().setVisibility(View.GONE);
                    scannedGroupCardBinding.setScannedGroup((RoundScanningItemUiModel.ScannedGroupUiModel) roundScanningItemUiModel);
                    scannedGroupCardBinding.executePendingBindings();
                    scannedGroupCardBinding.getRoot().setVisibility(View.VISIBLE);
                } else {
                    roundScanningItemBinding.getRoot().setVisibility(View.GONE);
                    scannedGroupCardBinding.getRoot().setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 1:
                RoundScanningItemBinding roundScanningItemBinding2 = ((RoundPreparationScanningBinding) this.primary).scanningItem;
                RoundPreparationScanningFragment fragment2 = (RoundPreparationScanningFragment) this.secondary;
                ScannedItemCardViewModel.LastScannedItem lastScannedItem = (ScannedItemCardViewModel.LastScannedItem) obj;
                if (lastScannedItem instanceof ScannedItemCardViewModel.LastScannedItem.Item) {
                    // The label is enabled only for a quantity above 1: a quantity of 3 enables
                    // it, while 1 or 0 disables it.
                    if (((ScannedItemCardViewModel.LastScannedItem.Item) lastScannedItem).getParcelItem().getQuantity() <= 1) {
                        z = false;
                    }
                    roundScanningItemBinding2.quantityLabel.getRoot().setEnabled(z);
                    // Each Item emission replaces the click listener, so the dialog opens for the
                    // latest item. Values that are not an Item leave the previous enabled state
                    // and listener in place.
                    roundScanningItemBinding2.quantityLabel.getRoot().setOnClickListener(new ScanningClickListener(lastScannedItem, fragment2));
                }
                return Unit.INSTANCE;
            default:
                RoundPreparationScanningViewModel roundPreparationScanningViewModel = (RoundPreparationScanningViewModel) this.primary;
                MutableLiveData mediatorLiveData = (MediatorLiveData) this.secondary;
                // A null result from consume() produces no event.
                ScannedBarcode scannedBarcode = (ScannedBarcode) ((Consumable) obj).consume();
                // While scanInProgress is set, a consumed barcode raises no event and is not kept
                // for later.
                if (scannedBarcode != null && !roundPreparationScanningViewModel.scanInProgress) {
                    mediatorLiveData.setValue(new Consumable(RoundPreparationScanningViewModel.Event.BarcodeScanned.INSTANCE));
                }
                return Unit.INSTANCE;
        }
    }
}
