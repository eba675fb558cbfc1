/*
 * Recomputes a combined LiveData value from the current values of two sources whenever it is
 * invoked, and publishes it only when the combiner returns something.
 */
package com.fenratro.mobile.shared.extensions;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenratro.mobile.feature.parcel.detail.RoundPreparationLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataCombiner implements Function1 {
    public final int variant;
    public final RoundPreparationLambdas combiner;
    public final MediatorLiveData firstSource;
    public final MediatorLiveData result;
    public final MutableLiveData secondSource;

    public LiveDataCombiner(RoundPreparationLambdas roundPreparationLambdas, MediatorLiveData mediatorLiveData, MutableLiveData mutableLiveData, MediatorLiveData mediatorLiveData2, int i) {
        this.variant = i;
        this.combiner = roundPreparationLambdas;
        this.firstSource = mediatorLiveData;
        this.secondSource = mutableLiveData;
        this.result = mediatorLiveData2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MediatorLiveData mediatorLiveData = this.result;
        MutableLiveData mutableLiveData = this.secondSource;
        MediatorLiveData mediatorLiveData2 = this.firstSource;
        RoundPreparationLambdas roundPreparationLambdas = this.combiner;
        switch (i) {
            case 0:
                // A source that has not yet received a value gives null here, so the combiner must
                // accept nulls.
                Object invoke = roundPreparationLambdas.invoke(mediatorLiveData2.getValue(), mutableLiveData.getValue());
                // A null result leaves the mediator's previous value in place instead of clearing
                // it. LiveData.setValue must be called on the main thread.
                if (invoke != null) {
                    mediatorLiveData.setValue(invoke);
                }
                break;
            default:
                Object invoke2 = roundPreparationLambdas.invoke(mediatorLiveData2.getValue(), mutableLiveData.getValue());
                if (invoke2 != null) {
                    mediatorLiveData.setValue(invoke2);
                }
                break;
        }
        return unit;
    }
}
