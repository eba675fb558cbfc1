/*
 * Adapts the data binding after-text-changed callback to a one-method Listener and hands it each
 * Editable unchanged; the listener is called without a null check, so it must be non-null.
 */
package com.fenratro.mobile.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    public final Listener mListener;

    public interface Listener {
        void onAfterTextChanged(Editable editable);
    }

    public AfterTextChanged(Listener listener) {
        this.mListener = listener;
    }

    @Override // androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
    public final void afterTextChanged(Editable editable) {
        this.mListener.onAfterTextChanged(editable);
    }
}
