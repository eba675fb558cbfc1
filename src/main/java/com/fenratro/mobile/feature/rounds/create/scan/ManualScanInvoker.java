/*
 * Supplies two no-argument actions to CreateRoundManualFragment, chosen by kind: building Koin
 * injection parameters, or requesting camera permission.
 */
package com.fenratro.mobile.feature.rounds.create.scan;

import com.fenratro.mobile.feature.rounds.create.CreateRoundMainViewModel;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ManualScanInvoker implements Function0 {
    public final int kind;
    public final CreateRoundManualFragment fragment;

    public ManualScanInvoker(CreateRoundManualFragment createRoundManualFragment, int i) {
        this.kind = i;
        this.fragment = createRoundManualFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CreateRoundManualFragment createRoundManualFragment = this.fragment;
        switch (i) {
            case 0:
                // Injection parameters holding the shared main view model.
                Object[] parameters = {(CreateRoundMainViewModel) createRoundManualFragment.sharedMainViewModel.getValue()};
                // The holder's only parameter is the fragment's shared main view model, so code
                // injected with it receives that same instance.
                return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
            default:
                // Any kind other than 0 requests camera permission through the fragment's launcher
                // and returns Unit.
                createRoundManualFragment.permissionLauncher.launch("android.permission.CAMERA");
                return Unit.INSTANCE;
        }
    }
}
