package com.fenratro.camerascanner;

public final class StartCameraRunnable implements Runnable {
    public final BarcodeCamera camera;

    public StartCameraRunnable(BarcodeCamera camera) {
        this.camera = camera;
    }

    @Override
    public final void run() {
        // startCamera launches in the lifecycle owner's scope, so work started in it is cancelled
        // when that lifecycle is destroyed.
        this.camera.startCamera();
    }
}
