/*
 * Saves the item pager position into the saved-state registry under the key currentItemIndex,
 * reading it from the view model's page index LiveData.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import kotlin.Pair;

public final class ItemIndexSavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final ParcelSuccessfulItemMetadataViewModel viewModel;

    public ItemIndexSavedStateProvider(ParcelSuccessfulItemMetadataViewModel parcelSuccessfulItemMetadataViewModel) {
        this.viewModel = parcelSuccessfulItemMetadataViewModel;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        Integer num = (Integer) this.viewModel.getPageIndexLiveData().getValue();
        // An unset LiveData value is saved as 0, so the bundle always holds an int under this key.
        return BundleKt.bundleOf(new Pair("currentItemIndex", Integer.valueOf(num != null ? num.intValue() : 0)));
    }
}
