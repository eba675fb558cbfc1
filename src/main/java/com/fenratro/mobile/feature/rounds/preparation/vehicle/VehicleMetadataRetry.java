/*
 * Defers a call that applies the online flag captured at construction to the vehicle info view
 * model, applying that same flag on each invocation.
 */
package com.fenratro.mobile.feature.rounds.preparation.vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VehicleMetadataRetry implements Function0<Unit> {
    public final VehicleInfoViewModel viewModel;
    public final boolean isOnline;

    public VehicleMetadataRetry(VehicleInfoViewModel viewModel, boolean isOnline) {
        this.viewModel = viewModel;
        this.isOnline = isOnline;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.updateOnlineState(this.isOnline);

        return Unit.INSTANCE;
    }
}
