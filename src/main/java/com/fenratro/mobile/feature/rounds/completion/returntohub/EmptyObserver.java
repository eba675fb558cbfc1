/*
 * An Observer whose onChanged does nothing, so every value it receives is ignored.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub;

import androidx.lifecycle.Observer;

public final class EmptyObserver<T> implements Observer<T> {
    @Override
    public final void onChanged(T t) {
    }
}
