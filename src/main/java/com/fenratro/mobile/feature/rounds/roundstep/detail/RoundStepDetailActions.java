/*
 * Supplies no-argument actions for the round step detail and charging stop screens, chosen by
 * kind. Kinds 0 to 4 cast the fragment to RoundStepDetailFragment and build injection parameters,
 * launch the location permission request, confirm arrival, read the task detail model or open the
 * barcode scanner. Any other kind casts it to ChargingStopDetailFragment and navigates up, so a
 * kind paired with the wrong fragment class throws ClassCastException.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.crashreporting.services.CrashReportService;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel;
import com.fenratro.mobile.integration.location.FenratroLocationProvider;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class RoundStepDetailActions implements Function0 {
  public final int kind;
  public final Fragment fragment;

  public RoundStepDetailActions(int kind, Fragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    Fragment fragment = this.fragment;
    switch (kind) {
      case 0: {
        // Koin parameters are positional: parcel id first, then the shared round view model, then
        // the location use case, so reordering changes what each index yields.
        Object[] parameters = new Object[3];
        RoundStepDetailFragment detailFragment = (RoundStepDetailFragment) fragment;
        parameters[0] = ((RoundStepDetailFragmentArgs) detailFragment.getNavArgs().getValue()).getParcelId();
        parameters[1] = (RoundSharedViewModel) detailFragment.getRoundSharedViewModel().getValue();
        // A new use case is built on every call from the fragment's context and its injected
        // location provider and crash reporter.
        parameters[2] = new GetCurrentUserLocationUseCase(detailFragment.requireContext(),
            (FenratroLocationProvider) detailFragment.getLocationProvider().getValue(),
            (CrashReportService) detailFragment.getCrashReportService().getValue());
        return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
      }
      case 1:
        ((RoundStepDetailFragment) fragment).getPermissionLauncher().launch("android.permission.ACCESS_FINE_LOCATION");
        return unit;
      case 2:
        ((RoundStepDetailFragment) fragment).getViewModel().confirmArrival();
        return unit;
      case 3:
        // Returns the view model's current value, which may be null if none has been set.
        return (TaskDetailUiModel) ((RoundStepDetailFragment) fragment).getViewModel().getTaskDetailUiModel().getValue();
      case 4:
        // Opens the barcode scanner with its defaults (no hint, manual input, not a hub scan)
        // through safeNavigate.
        NavigationExtKt.safeNavigate(FragmentKt.findNavController((RoundStepDetailFragment) fragment),
            MainDirections.Companion.openBarcodeScannerFragment(null, true, false));
        return unit;
      default: {
        FragmentKt.findNavController((ChargingStopDetailFragment) fragment).navigateUp();
        return unit;
      }
    }
  }
}
