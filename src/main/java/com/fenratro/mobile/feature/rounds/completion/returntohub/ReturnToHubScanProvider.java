/*
 * Supplies three values for the return to hub scan screen, picked by id and computed when invoked.
 * Id 0 builds injection parameters from the round id and the shared round view model. Id 1 returns
 * a ControlParameterNfcScanner produced by a helper given the fragment's scope. Any other id calls
 * the fragment's startNfcScanIfAvailable and returns Unit.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub;

import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScanner;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ReturnToHubScanProvider implements Function0 {
    // Selects which provider this instance implements.
    public final int id;
    public final ReturnToHubScanFragment fragment;

    public ReturnToHubScanProvider(ReturnToHubScanFragment returnToHubScanFragment, int i) {
        this.id = i;
        this.fragment = returnToHubScanFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // roundId comes first and the shared round view model second. Both are read
                // through getValue() each time this case runs, so the holder reflects their values
                // at invocation time.
                Object[] parameters = {((ReturnToHubScanFragmentArgs) this.fragment.navArgs.getValue()).roundId,
                        (RoundSharedViewModel) this.fragment.roundSharedViewModel.getValue()};
                return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
            }
            case 1: {
                Scope scope = this.fragment.getScope();
                // The helper receives the Kotlin class reference for ControlParameterNfcScanner
                // and the fragment's scope, with nulls for the remaining two arguments. Its result
                // is cast to the scanner type before it is returned.
                return (ControlParameterNfcScanner) com.google.android.gms.internal.mlkit_vision_barcode.a.i(Reflection.a,
                        ControlParameterNfcScanner.class, scope, null, null);
            }
            default:
                this.fragment.startNfcScanIfAvailable();
                return Unit.INSTANCE;
        }
    }
}
