/*
 * Runs one of two callbacks for the crate scanner fragment, chosen by the action code. Code 0
 * returns a Koin ParametersHolder holding the fragment's HomeViewModel as its only parameter. Any
 * other code asks the fragment's permission launcher to request the camera permission and returns
 * Unit.
 */
package com.fenratro.mobile.feature.crate;

import com.fenratro.mobile.feature.HomeViewModel;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class CrateScannerCallbacks implements Function0 {

    // Selects which callback this instance runs.
    public final int action;
    public final CrateScannerFragment fragment;

    public CrateScannerCallbacks(CrateScannerFragment crateScannerFragment, int n) {
        this.action = n;
        this.fragment = crateScannerFragment;
    }

    @Override
    public final Object invoke() {
        int n = this.action;
        CrateScannerFragment crateScannerFragment = this.fragment;
        switch (n) {
            case 0: {
                Object value = crateScannerFragment.getHomeViewModel();
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{(HomeViewModel)value}), null);
            }
            default: {
                // The outcome of the request arrives through the launcher's own result callback,
                // not through this return value.
                crateScannerFragment.getPermissionLauncher().launch("android.permission.CAMERA");
                return Unit.INSTANCE;
            }
        }
    }
}
