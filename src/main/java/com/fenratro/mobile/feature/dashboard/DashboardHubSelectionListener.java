/*
 * Receives the hub chosen on another screen as a fragment result and applies it to the dashboard.
 * It reads the selectedHub string from the bundle, logs the choice and stores it as the hub name.
 * It then resets paging to page 0 and loads rounds for that hub.
 */
package com.fenratro.mobile.feature.dashboard;

import android.os.Bundle;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.authentication.pin.PinHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardHubSelectionListener implements Function2 {

    public final DashboardFragment fragment;

    public DashboardHubSelectionListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object bundle) {
        DashboardViewModel dashboardViewModel;
        String hubId = PinHelpers.getBundleString((String)requestKey, "selectedHub", (Bundle)bundle);
        // A null hub id leaves the dashboard unchanged and skips the log entry.
        if (hubId == null) return Unit.INSTANCE;
        dashboardViewModel = this.fragment.getViewModel();
        ((FenratroLogService)dashboardViewModel.getLogService()).logUserAction("DashboardViewModel", "onHubSelected");
        dashboardViewModel.getHubName().setValue(hubId);
        // Paging restarts at 0 before the rounds for the new hub are fetched.
        dashboardViewModel.setPage(0);
        dashboardViewModel.getRounds(hubId);
        return Unit.INSTANCE;
    }
}
