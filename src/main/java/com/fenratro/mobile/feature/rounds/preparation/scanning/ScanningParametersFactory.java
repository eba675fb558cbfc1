/*
 * A zero-argument factory, keyed by kind. Kinds 0 and 1 build Koin ParametersHolder objects from
 * the fragment's view models, and any other kind launches the camera permission request.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ScanningParametersFactory implements Function0 {
    public final int kind;
    public final RoundPreparationScanningFragment fragment;

    public ScanningParametersFactory(RoundPreparationScanningFragment scanningFragment, int value) {
        this.kind = value;
        this.fragment = scanningFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 supplies only the shared preparation view model.
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{this.fragment.getRoundPreparationSharedViewModel()}), null);
            case 1:
                RoundPreparationScanningFragment scanningFragment = this.fragment;
                // Kind 1 supplies five values in this order: round id, read-only flag, the scanner
                // view model twice, then the shared view model. Consumers that read parameters by
                // index depend on this order.
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{scanningFragment.getRoundPreparationSharedViewModel().roundId, Boolean.valueOf(scanningFragment.getRoundPreparationSharedViewModel().isReadOnly), scanningFragment.getScannerViewModel(), scanningFragment.getScannerViewModel(), scanningFragment.getRoundPreparationSharedViewModel()}), null);
            default:
                // Returns Unit, because the permission outcome arrives through the launcher's own
                // result callback rather than here.
                this.fragment.getPermissionLauncher().launch("android.permission.CAMERA");
                return Unit.INSTANCE;
        }
    }
}
