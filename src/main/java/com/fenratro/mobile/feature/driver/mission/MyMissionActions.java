/*
 * Groups four zero-argument actions of the mission fragment, and kind picks one. Kind 0 builds a
 * Koin ParametersHolder holding a location use case and the home view model. Kind 1 flags that a
 * scan is needed and opens the scan screen. Kind 2 hands the fine-location permission string to
 * the fragment's permission launcher. Any other kind reports the permission as granted and reloads
 * the data.
 */
package com.fenratro.mobile.feature.driver.mission;

import com.fenratro.mobile.crashreporting.services.CrashReportService;
import com.fenratro.mobile.feature.HomeViewModel;
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase;
import com.fenratro.mobile.integration.location.FenratroLocationProvider;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class MyMissionActions implements Function0
{
    public final int kind;
    public final MyMissionFragment fragment;

    public MyMissionActions(MyMissionFragment fragment, int i)
    {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        Unit unit = Unit.INSTANCE;
        MyMissionFragment fragment = this.fragment;
        switch(this.kind)
        {
            case 0:
            {
                // The parameters are packed in a fixed order: the new use case first, then the
                // home view model.
                Object[] objArr = {new GetCurrentUserLocationUseCase(fragment.c0(), (FenratroLocationProvider) fragment.locationProvider.getValue(), (CrashReportService) fragment.crashReportService.getValue()), (HomeViewModel) fragment.homeViewModel.getValue()};
                return new ParametersHolder(ArraysKt.toMutableList(objArr), null);
            }
            case 1:
                // The flag is set before navigating, so it is already true while
                // navigateToScanRound runs.
                fragment.isScanRequired = true;
                fragment.navigateToScanRound();
                break;
            case 2:
                fragment.permissionLauncher.a("android.permission.ACCESS_FINE_LOCATION");
                break;
            default:
                // The grant is reported before loadData(false), so the reload runs after the view
                // model knows about it.
                fragment.getMissionViewModel().onLocationPermissionGranted();
                fragment.getMissionViewModel().loadData(false);
                break;
        }
        return unit;
    }
}
