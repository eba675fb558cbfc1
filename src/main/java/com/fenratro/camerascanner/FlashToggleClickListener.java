/*
 * Flips the camera's torch flag on each click by writing the negated current value back to its
 * LiveData.
 */
package com.fenratro.camerascanner;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public final class FlashToggleClickListener implements View.OnClickListener {
    public final BarcodeCamera camera;

    public FlashToggleClickListener(BarcodeCamera camera) {
        this.camera = camera;
    }

    @Override
    public final void onClick(View view) {
        MutableLiveData torchEnabled = camera.getTorchEnabled();
        torchEnabled.getClass();
        Boolean bool = (Boolean) torchEnabled.getValue();
        // When no value has been set yet, the click stores FALSE rather than turning the torch on.
        torchEnabled.setValue(bool != null ? Boolean.valueOf(!bool.booleanValue()) : Boolean.FALSE);
    }
}
