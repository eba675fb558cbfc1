package com.fenratro.mobile.feature.rounds.roundstep.detail;

import androidx.activity.result.ActivityResultCallback;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;
import kotlin.Unit;

/**
 * Handles the fine-location permission result for the round step detail.
 */
public final class RoundStepPermissionCallback implements ActivityResultCallback<Boolean> {
  public final RoundStepDetailFragment fragment;

  public RoundStepPermissionCallback(RoundStepDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(Boolean result) {
    boolean isGranted = result;
    RoundStepDetailFragment fragment = this.fragment;
    // A grant confirms arrival at once. Otherwise the refusal is shown, tinted with the platform
    // colour, with a way to the app settings.
    if (isGranted) {
      fragment.getViewModel().confirmArrival();
      return;
    }
    FragmentExtensionsKt.showPermissionDeniedSnackbar(fragment,
        fragment.getViewModel().getMetadataViewModel().getPlatformTheme().getValue(), () -> {
          FragmentExtensionsKt.openAppSettings(fragment);
          return Unit.INSTANCE;
        });
  }
}
