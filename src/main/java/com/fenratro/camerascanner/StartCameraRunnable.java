package com.fenratro.camerascanner;

import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.BuildersKt;

public final class StartCameraRunnable implements Runnable {
    public final BarcodeCamera camera;

    public StartCameraRunnable(BarcodeCamera camera) {
        this.camera = camera;
    }

    @Override
    public final void run() {
        BarcodeCamera camera = this.camera;
        // The scope comes from the lifecycle owner's lifecycle, so work started in it is cancelled
        // when that lifecycle is destroyed.
        BuildersKt.c(LifecycleKt.getCoroutineScope(camera.lifecycleOwner.getLifecycle()), null, null, new BarcodeCamera$startCamera$1$1(camera, null), 3);
    }
}
