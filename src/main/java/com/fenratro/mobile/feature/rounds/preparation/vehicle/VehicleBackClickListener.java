/*
 * Handles the vehicle-info back button by logging the user action under the fragment's name and
 * then navigating up in the fragment's navigation controller.
 */
package com.fenratro.mobile.feature.rounds.preparation.vehicle;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;

public final class VehicleBackClickListener implements View.OnClickListener {
    public final VehicleInfoFragment fragment;

    public VehicleBackClickListener(VehicleInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The log service must be a FenratroLogService, because the next line casts it to that
        // type before logging.
        LogService rService = this.fragment.getLogService();
        ((FenratroLogService) rService).logUserAction("VehicleInfoFragment", "onBackClicked");
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
