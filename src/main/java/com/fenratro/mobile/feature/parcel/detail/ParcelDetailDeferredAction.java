/*
 * Defers a call to ParcelDetailViewModel.updateParcelOnSite. It holds the flag, the optional
 * Boolean and the coordinates until invoke runs the call and returns Unit.
 */
package com.fenratro.mobile.feature.parcel.detail;

import com.fenratro.mobile.shared.util.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParcelDetailDeferredAction implements Function0 {

    public final Boolean flag;
    public final LatLng latLng;
    public final boolean enabled;
    public final ParcelDetailViewModel viewModel;

    public ParcelDetailDeferredAction(ParcelDetailViewModel parcelDetailViewModel, boolean z, Boolean bool, LatLng latLng) {
        this.viewModel = parcelDetailViewModel;
        this.enabled = z;
        // The nullable Boolean is forwarded as it is, so a null value reaches updateParcelOnSite
        // unchanged.
        this.flag = bool;
        this.latLng = latLng;
    }

    @Override
    public final Object invoke() {
        this.viewModel.updateParcelOnSite(this.enabled, this.flag, this.latLng);
        return Unit.INSTANCE;
    }
}
