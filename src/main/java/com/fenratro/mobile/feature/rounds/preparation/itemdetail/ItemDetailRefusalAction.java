/*
 * Runs refusal and metadata actions for an item on the detail screen, selected by mode. Mode 0
 * toggles an item between rejected and not rejected. Mode 1 chooses between marking the item as
 * damaged and rejecting it. The three-argument constructor fixes mode 2, which saves metadata for
 * a parcel in a coroutine on the view model's scope.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.feature.metadata.MetadataViewModel;
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ItemDetailRefusalAction implements Function0 {
    public final int mode;
    /**
     * This holds a ParcelItem in modes 0 and 1 and a Parcel, which may be null, in mode 2.
     */
    public final Object item;
    public final ItemDetailViewModel model;
    public final ItemIdentifier identifier;

    public ItemDetailRefusalAction(ItemDetailViewModel itemDetailViewModel, Parcel parcel, ItemIdentifier itemIdentifier) {
        this.mode = 2;
        this.model = itemDetailViewModel;
        this.item = parcel;
        this.identifier = itemIdentifier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ParcelItem parcelItem = (ParcelItem) this.item;
                // An item of any status but MISSING is rejected with its full quantity. A MISSING
                // item, the rejected one, is unrejected with the same quantity.
                if (parcelItem.status != DeliveryStatus.MISSING) {
                    this.model.refuseViewModel.rejectItem(this.identifier, parcelItem.quantity);
                } else {
                    this.model.refuseViewModel.unrejectItem(this.identifier, parcelItem.quantity);
                }
                return Unit.INSTANCE;
            case 1:
                // When the item's damage info is enabled, the damaged flow is offered instead of a
                // plain rejection.
                if (((ParcelItem) this.item).damageInfo.enabled) {
                    this.model.refuseViewModel.onMarkAsDamagedClick(this.identifier);
                } else {
                    this.model.refuseViewModel.onRejectClick(this.identifier);
                }
                return Unit.INSTANCE;
            default:
                Parcel parcel = (Parcel) this.item;
                ItemDetailViewModel itemDetailViewModel = this.model;
                MetadataViewModel metadataViewModel = itemDetailViewModel.metadataViewModel;
                // Saving happens only when metadata exists and a parcel is present. Otherwise the
                // call does nothing.
                if (metadataViewModel.hasMetadata() && parcel != null) {
                    // The values are read now, when invoke runs, and the coroutine saves this
                    // snapshot.
                    Map values = metadataViewModel.getValues();
                    // The coroutine runs in viewModelScope, so it is cancelled if the view model
                    // is cleared before it finishes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(itemDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemDetailViewModel$onSaveMetadata$1(itemDetailViewModel, parcel, this.identifier, values, null));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor takes the mode. Only modes 0 and 1 expect a ParcelItem, so passing 2 here
     * would make the default branch cast it to Parcel.
     */
    public ItemDetailRefusalAction(ParcelItem parcelItem, ItemDetailViewModel itemDetailViewModel, ItemIdentifier itemIdentifier, int mode) {
        this.mode = mode;
        this.item = parcelItem;
        this.model = itemDetailViewModel;
        this.identifier = itemIdentifier;
    }
}
