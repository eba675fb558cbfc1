/*
 * Runs one of three callbacks for the parcel scanner, chosen by the action code. Codes 0 and 1
 * need the held object to be the ParcelScannerFragment, and other codes need its binding. Code 0
 * wraps the fragment's HomeViewModel as the only Koin parameter, code 1 requests the camera
 * permission, and other codes hide the secondary button of the parcel card's refuse-to-work view.
 */
package com.fenratro.mobile.feature.dispatcher;

import android.view.View;

import com.fenratro.mobile.ParcelScannerFragmentBinding;
import com.fenratro.mobile.feature.HomeViewModel;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ParcelScannerParametersProvider implements Function0 {

    // Selects which callback this instance runs; fragment holds the fragment or its binding.
    public final int action;
    public final Object fragment;

    public ParcelScannerParametersProvider(int n, Object object) {
        this.action = n;
        this.fragment = object;
    }

    @Override
    public final Object invoke() {
        int n = this.action;
        Unit unit = Unit.INSTANCE;
        Object object = this.fragment;
        switch (n) {
            case 0: {
                ParcelScannerFragment parcelScannerFragment = (ParcelScannerFragment)object;
                Object value = parcelScannerFragment.getHomeViewModel();
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{(HomeViewModel)value}), null);
            }
            case 1: {
                ((ParcelScannerFragment)object).getPermissionLauncher().launch("android.permission.CAMERA");
                return unit;
            }
            default: {
                View view = ((ParcelScannerFragmentBinding)object).parcelCard.refuseToWorkOnView.secondaryButton;
                // GONE removes the button from layout as well as hiding it, so neighbouring views
                // can take its space.
                view.setVisibility(View.GONE);
                return unit;
            }
        }
    }
}
