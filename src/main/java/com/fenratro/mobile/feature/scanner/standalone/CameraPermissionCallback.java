/*
 * Handles the camera permission result for the barcode scanner screen and shows a snackbar when
 * access is refused.
 */
package com.fenratro.mobile.feature.scanner.standalone;

import androidx.activity.result.ActivityResultCallback;

import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

public final class CameraPermissionCallback implements ActivityResultCallback<Boolean> {
    public final BarcodeScannerFragment fragment;

    public CameraPermissionCallback(BarcodeScannerFragment barcodeScannerFragment) {
        this.fragment = barcodeScannerFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean granted) {
        // A null result fails here; a granted result needs no further action.
        granted.getClass();
        if (!granted.booleanValue()) {
            FragmentExtensionsKt.showSnackBarFromResource(this.fragment, R.string.camera_permission_denied_scan, null);
        }
    }
}
